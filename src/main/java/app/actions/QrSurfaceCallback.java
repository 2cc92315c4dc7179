/*
 * Ties the QR scanner's camera to its preview surface: the camera starts when the surface appears
 * and stops when the surface is destroyed.
 */
package app.actions;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.SurfaceHolder;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import apps.janshakti.allactivities.QrScannerActivity;

import java.io.IOException;

public class QrSurfaceCallback implements SurfaceHolder.Callback {

    public final QrScannerActivity activity;

    public QrSurfaceCallback(QrScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // With CAMERA granted, the camera starts on this surface. Otherwise the permission is
            // requested with code 201, which the activity's permission result callback receives,
            // and nothing starts now.
            if (ContextCompat.checkSelfPermission(this.activity, Manifest.permission.CAMERA) ==
                    PackageManager.PERMISSION_GRANTED) {
                activity.cameraSource.start(activity.binding.surfaceView.getHolder());
            } else
                ActivityCompat.requestPermissions(this.activity, new String[]{Manifest.permission.CAMERA}, 201);
        } catch (IOException e) {
            // A failed start is only printed, so the scanner is left without a running camera.
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder arg0) {
        this.activity.cameraSource.stop();
    }
}
