/*
 * Holds four integer constants, each set once in a static initializer and read through the class.
 */
package e.q;

public final class j_2 {
    public static final int a;
    public static final int b;
    public static final int c;
    public static final int d;

    static {
        a = 2131231181;
        b = 2131231182;
        c = 2131231294;
        d = 2131231295;
    }
}
