/*
 * Failure handler for face verification on the punch screen. It hides the progress indicator, asks
 * the user for a clear and updated profile photo, then calls resetVerification.
 */
package app.actions;

import apps.janshakti.allactivities.PunchAttendanceActivity;

import com.huawei.hmf.tasks.OnFailureListener;

public final class PunchFailureListener implements OnFailureListener {

    public final PunchAttendanceActivity activity;

    public PunchFailureListener(PunchAttendanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        // The exception itself is neither logged nor shown.
        activity.hideProgress();
        activity.showMessage("Face verification failed, Please make sure your profile photo is clear and updated.");
        activity.resetVerification();
    }
}
