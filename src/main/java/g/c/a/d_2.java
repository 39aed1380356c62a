package g.c.a;

import java.util.List;

/**
 * Result of one permission request.
 */
public interface d_2 {
    /**
     * Permissions granted; all is true when every requested one was.
     */
    void a(List<String> granted, boolean all);

    /**
     * Permissions denied; never is true when the system will not ask again for one of them.
     */
    void b(List<String> denied, boolean never);
}
