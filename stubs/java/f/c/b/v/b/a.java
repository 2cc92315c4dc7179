// Stand-in for Firebase ML Vision's FirebaseVision component.
package f.c.b.v.b;

import f.c.a.b.i.g.t4;

public final class a {

    /** Read by the caller into an unused local; carries no meaning here. */
    public static int b;

    /** the ML context */
    public final t4 a_4;

    public a(t4 context) {
        this.a_4 = context;
    }
}
