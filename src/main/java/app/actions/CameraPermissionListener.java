/*
 * Dialog button handler that asks for the CAMERA permission through the fragment, so the result is
 * delivered to that fragment's onRequestPermissionsResult.
 */
package app.actions;

import android.Manifest;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

public final class CameraPermissionListener implements DialogInterface.OnClickListener {

    public final Fragment fragment;

    public CameraPermissionListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Request code 1 must match the code the fragment checks when the result arrives.
        fragment.requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
    }
}
