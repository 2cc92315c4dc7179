/*
 * Dialog button handler that closes the dialog and then opens the punch camera if camera
 * permission is held, or asks for that permission otherwise.
 */
package app.actions;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import apps.janshakti.allactivities.PunchOnTabActivity;

public final class PunchCameraPermissionListener implements DialogInterface.OnClickListener {

    public final PunchOnTabActivity activity;

    public PunchCameraPermissionListener(PunchOnTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface arg0, int arg1) {
        PunchOnTabActivity ac = this.activity;
        arg0.dismiss();
        if (ContextCompat.checkSelfPermission(ac, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Runtime permission requests exist only from API 23, so on older versions nothing
            // further happens here.
            if (Build.VERSION.SDK_INT >= 23) {
                ac.requestCameraPermission();
            }
        } else {
            ac.openCamera(ac);
        }
    }
}
