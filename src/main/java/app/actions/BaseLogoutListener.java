/*
 * Logs the user out from a dialog button: it closes the dialog, blanks the stored session values,
 * then moves to the login screen.
 */
package app.actions;

import android.content.DialogInterface;

import apps.janshakti.allactivities.BaseActivity;
import apps.janshakti.allactivities.LoginActivity;

import app.utils.PrefManager;

public final class BaseLogoutListener implements DialogInterface.OnClickListener {

    public final BaseActivity activity;

    public BaseLogoutListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        BaseActivity ac = this.activity;
        dialog.dismiss();
        ac.prefManager.setToken("");
        ac.prefManager.setUserId("");
        ac.prefManager.setMobile("");
        ac.prefManager.setLoggedIn(false);
        // deviceUpdate is reset through the static editor instead of a PrefManager setter, so the
        // next login starts with it false.
        PrefManager.editor.putBoolean("deviceUpdate", false).apply();
        ac.openActivityAndFinish(LoginActivity.class);
    }
}
