/*
 * Runnable that picks the screen after splash: PunchOnTabActivity when the splash activity reports
 * tablet mode, and LoginActivity otherwise.
 */
package app.actions;

import apps.janshakti.allactivities.LoginActivity;
import apps.janshakti.allactivities.PunchOnTabActivity;
import apps.janshakti.allactivities.SplashActivity;

/**
 * Task that handles navigation.
 */
public final class SplashNavigationTask implements Runnable {

    public final SplashActivity activity;

    public SplashNavigationTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        // The choice depends only on isTabletMode; no login state is checked here.
        if (activity.isTabletMode()) {
            activity.openActivity(PunchOnTabActivity.class);
        } else {
            activity.openActivity(LoginActivity.class);
        }
    }
}
