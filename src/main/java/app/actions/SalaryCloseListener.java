/*
 * Click handler that finishes the SalaryListActivity it was built with, closing that screen; the
 * clicked view is ignored.
 */
package app.actions;

import android.view.View;

import apps.janshakti.allactivities.SalaryListActivity;

public final class SalaryCloseListener implements View.OnClickListener {

    public final SalaryListActivity activity;

    public SalaryCloseListener(SalaryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View arg0) {
        this.activity.finish();
    }
}
