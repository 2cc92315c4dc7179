/*
 * Dialog button handler that dismisses the dialog and opens the system location settings screen,
 * so the user can switch location on.
 */
package app.actions;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import apps.janshakti.allactivities.BaseActivity;

public final class LocationSettingsListener implements DialogInterface.OnClickListener {

    public final BaseActivity activity;

    public LocationSettingsListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The activity is not finished, so the user comes back to it after changing the setting.
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
