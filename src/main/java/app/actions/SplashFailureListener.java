/*
 * Failure callback during startup: it prints the exception and still calls continueStartup, so the
 * splash flow goes on instead of stopping.
 */
package app.actions;

import apps.janshakti.allactivities.SplashActivity;

public final class SplashFailureListener implements f.c.a.d.a.h.a {

    public final SplashActivity activity;

    public SplashFailureListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        e.printStackTrace();
        activity.continueStartup();
    }
}
