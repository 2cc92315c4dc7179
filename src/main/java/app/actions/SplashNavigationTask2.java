/*
 * Chooses where the splash screen goes after a profile photo loads: to NotificationsActivity when
 * a notification payload is present, and otherwise to MainActivity.
 */
package app.actions;

import apps.janshakti.allactivities.MainActivity;
import apps.janshakti.allactivities.NotificationsActivity;
import apps.janshakti.allactivities.SplashActivity;

public final class SplashNavigationTask2 implements Runnable {

    public final SplashActivity activity;

    public SplashNavigationTask2(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // A null payload and an empty one both count as absent and lead to MainActivity.
        if (this.activity.notificationPayload != null && !activity.notificationPayload.isEmpty())
            this.activity.openActivityAndFinish(NotificationsActivity.class);
        else
            this.activity.openActivityAndFinish(MainActivity.class);
    }
}
