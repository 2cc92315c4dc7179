/*
 * Click handler that closes the activity's dialog field if that dialog exists and is on screen.
 */
package app.actions;

import android.app.Dialog;
import android.view.View;

import apps.janshakti.allactivities.BaseActivity;

public final class BaseDialogCloseListener implements View.OnClickListener {

    public final BaseActivity activity;

    public BaseDialogCloseListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BaseActivity ac = this.activity;
        try {
            Dialog dialog = ac.dialog;
            // The null and isShowing checks skip a dialog that was never created or is already
            // closed.
            if (dialog != null && dialog.isShowing()) {
                ac.dialog.dismiss();
            }
        } catch (Exception e) {
            // A failure is only printed, so a bad dismiss does not crash the click.
            e.printStackTrace();
        }
    }
}
