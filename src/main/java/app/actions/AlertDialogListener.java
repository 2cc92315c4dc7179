/*
 * Handles the button of an alert shown by a BaseActivity, choosing what to do from the action
 * string given at construction. With "permission" it opens this app's details page in system
 * settings. With "mock" it finishes the activity and opens developer options. Any other action
 * only dismisses the dialog.
 */
package app.actions;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;

import apps.janshakti.allactivities.BaseActivity;

public final class AlertDialogListener implements DialogInterface.OnClickListener {

    public final BaseActivity activity;
    public final String action;

    public AlertDialogListener(BaseActivity activity, String action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The action must be non-null, because equals is called on it after the dialog has already
        // been dismissed.
        if (action.equals("permission")) {
            try {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // The "package:" URI followed by the app's package name tells the details screen
                // which app to show.
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                // NEW_TASK, NO_HISTORY and EXCLUDE_FROM_RECENTS start the settings page in its own
                // task, keep it out of the history stack and keep it out of the recents list.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (action.equals("mock")) {
            try {
                // finish is called before startActivity, and the activity can still launch the
                // intent after finishing has been requested.
                activity.finish();
                activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS));
            } catch (Exception e) {
                Log.d("BaseActivity", "showAlert: " + e.getLocalizedMessage());
            }
        }
    }
}
