// Stand-in for Play Core's AppUpdateManager. The app store it asks is a host that is not here, so every check
// finds no update.
package f.c.a.d.a.a;

import android.content.Context;

import f.c.a.d.a.h.o;

public final class b {

    public final Context context;

    public b(Context context) {
        this.context = context;
    }

    /** getAppUpdateInfo(): a task that succeeds with "update not available". */
    public o<a> a() {
        o<a> task = new o<>();
        task.complete(new a(1), null);
        return task;
    }
}
