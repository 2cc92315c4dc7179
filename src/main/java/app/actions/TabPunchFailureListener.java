/*
 * Shows a failed task from the Huawei tasks API on the tablet punch screen as a long message with
 * the exception's localized text.
 */
package app.actions;

import apps.janshakti.allactivities.PunchOnTabActivity;

import com.huawei.hmf.tasks.OnFailureListener;

public final class TabPunchFailureListener implements OnFailureListener {

    public final PunchOnTabActivity activity;

    public TabPunchFailureListener(PunchOnTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception e) {
        this.activity.showMessage(e.getLocalizedMessage());
    }
}
