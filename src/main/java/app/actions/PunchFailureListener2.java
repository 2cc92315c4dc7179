package app.actions;

import apps.janshakti.allactivities.PunchOnTabActivity;

import com.huawei.hmf.tasks.OnFailureListener;

public final class PunchFailureListener2 implements OnFailureListener {

    public final PunchOnTabActivity activity;

    public PunchFailureListener2(PunchOnTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception e) {
        this.activity.showMessage(e.getLocalizedMessage());
    }
}
