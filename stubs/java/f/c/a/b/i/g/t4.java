// Stand-in for ML Kit's internal MlKitContext: the FirebaseApp the detectors belong to.
package f.c.a.b.i.g;

import f.c.b.g_2;

public final class t4 {

    public final g_2 a;

    public t4(g_2 app) {
        this.a = app;
    }

    /** persistence key */
    public String a() {
        return a.name;
    }
}
