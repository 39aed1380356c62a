/*
 * Holds three integer constants, each set once in a static initializer.
 */
package e.l;

public final class b {
    public static final int a;
    public static final int b;
    public static final int c;

    static {
        a = 2131230937;
        b = 2131231223;
        c = 2131231348;
    }
}
