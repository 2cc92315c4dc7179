// Stand-in for Play Core's AppUpdateManagerFactory.
package f.c.a.c;

import android.content.Context;

public final class a {

    /** create(context) */
    public static f.c.a.d.a.a.b d(Context context) {
        return new f.c.a.d.a.a.b(context);
    }
}
