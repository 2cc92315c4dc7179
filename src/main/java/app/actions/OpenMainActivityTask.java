/*
 * Runnable posted during splash that opens MainActivity through the splash activity's
 * openActivity.
 */
package app.actions;

import apps.janshakti.allactivities.MainActivity;
import apps.janshakti.allactivities.SplashActivity;

public final class OpenMainActivityTask implements Runnable {

    public final SplashActivity activity;

    public OpenMainActivityTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Any exception is printed and swallowed, so a failed launch leaves the splash screen in
        // place instead of throwing out of the handler.
        try {
            activity.openActivity(MainActivity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
