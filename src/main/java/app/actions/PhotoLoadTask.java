/*
 * Starts loading the logged-in user's profile photo from the URL in the login response;
 * PunchPhotoLoadCallback receives the result.
 */
package app.actions;

import apps.janshakti.allactivities.PunchOnTabActivity;

public final class PhotoLoadTask implements Runnable {

    public final PunchOnTabActivity activity;

    public PhotoLoadTask(PunchOnTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        PunchOnTabActivity ac = this.activity;
        ac.loadImageFromUrl(ac.loginResponse.getData().getObj().getPhotoUrl(), new PunchPhotoLoadCallback(ac));
    }
}
