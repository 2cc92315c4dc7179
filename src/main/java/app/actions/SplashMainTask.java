/*
 * Runnable that leaves the splash screen for MainActivity through openActivityAndFinish;
 * SplashPhotoLoadCallback posts it when no profile photo was loaded.
 */
package app.actions;

import apps.janshakti.allactivities.MainActivity;
import apps.janshakti.allactivities.SplashActivity;

public final class SplashMainTask implements Runnable {

    public final SplashActivity activity;

    public SplashMainTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.openActivityAndFinish(MainActivity.class);
    }
}
