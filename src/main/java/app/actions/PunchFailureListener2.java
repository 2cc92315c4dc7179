package app.actions;

import apps.janshakti.allactivities.PunchOnTabActivity;

public final class PunchFailureListener2 implements f.d.b.a.c_2 {

    public final PunchOnTabActivity activity;

    public PunchFailureListener2(PunchOnTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception e) {
        this.activity.showMessage(e.getLocalizedMessage());
    }
}
