/*
 * Policy reply: a code to match against the constants, a message, and a nested object holding the
 * content text.
 */
package tai.problem.solving.entity;

public class PolicyModel {

    public static final int SUCCESSCODE = 200;
    public static final int USEREXISTCODE = 1;

    public static final int ERRORCODE = 0;

    public int code;
    public String msg;
    public Obj obj;

    public static class Obj{
        public String privContent;

    }
}
