/*
 * Posted once the profile photo is set as the template face: it hides the progress indicator and
 * opens the camera for the punch.
 */
package app.actions;

import apps.janshakti.allactivities.PunchOnTabActivity;

public final class PunchAfterPhotoTask implements Runnable {

    public final PunchOnTabActivity activity;

    public PunchAfterPhotoTask(PunchOnTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.hideProgress();
        this.activity.openCamera(this.activity);
    }
}
