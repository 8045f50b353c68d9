// Stand-in for the permission library's callback: granted and denied lists.
package g.c.a;

import java.util.List;

public interface e_2 {
    void a(List<String> granted, boolean all);
    void b(List<String> denied, boolean never);
}
