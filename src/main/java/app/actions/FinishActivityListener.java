/*
 * Dialog button handler that finishes the given activity, whichever button was pressed.
 */
package app.actions;

import android.app.Activity;
import android.content.DialogInterface;

public final class FinishActivityListener implements DialogInterface.OnClickListener {

    public final Activity activity;

    public FinishActivityListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog and the which argument are ignored.
        activity.finish();
    }
}
