/*
 * Success callback that casts its result and calls startAppUpdate on the activity only when the
 * result's field a equals 2 and a(0) returns true; otherwise nothing happens.
 */
package app.actions;

import apps.janshakti.allactivities.BaseActivity;
import apps.janshakti.allactivities.MainActivity;

public final class MainSuccessListener implements f.c.a.d.a.h.b {

    public final MainActivity activity;

    public MainSuccessListener(MainActivity activity) {
        this.activity = activity;
    }

    // Starts the app update when one is available and allowed.
    @Override
    public final void a(Object obj) {
        BaseActivity ac = this.activity;
        f.c.a.d.a.a.a updateInfo = (f.c.a.d.a.a.a) obj;
        if (updateInfo.a == 2 && updateInfo.a(0)) {
            ac.startAppUpdate();
        }
    }
}
