/*
 * Turns the scanned QR text into office coordinates on the owning QrScannerActivity. It passes
 * them to QrDistanceCheckTask on the UI thread, or shows invalid_qr with a rescan button, and then
 * releases the camera source.
 */
package app.actions;

import android.view.View;

import apps.janshakti.R;

public final class QrParseTask implements Runnable {

    public final QrDetectionProcessor parent;

    public QrParseTask(QrDetectionProcessor parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        // The QR code holds "latitude,longitude" of the office.
        String[] arrgeoLoc = this.parent.activity.scannedText.split(",");
        // Exactly two comma-separated parts are accepted: " 23.25, 77.41 " parses after trimming,
        // while "23.25,77.41,0" has three parts and is rejected.
        if (arrgeoLoc.length == 2) {
            try {
                this.parent.activity.officeLatitude = Double.parseDouble(arrgeoLoc[0].trim());
                this.parent.activity.officeLongitude = Double.parseDouble(arrgeoLoc[1].trim());
                this.parent.activity.runOnUiThread(new QrDistanceCheckTask(this.parent.activity));
            } catch (Exception e) {
                this.parent.activity.binding.statusText.setText(R.string.invalid_qr);
                this.parent.activity.showToast(this.parent.activity.getString(R.string.invalid_qr));
                this.parent.activity.binding.rescanButton.setVisibility(View.VISIBLE);
            }
        } else {
            this.parent.activity.showToast(this.parent.activity.getString(R.string.invalid_qr));
            this.parent.activity.binding.statusText.setText(R.string.invalid_qr);
            this.parent.activity.binding.rescanButton.setVisibility(View.VISIBLE);
        }
        // Release runs after either branch, so the camera is freed whether or not the text was
        // valid.
        this.parent.activity.cameraSource.release();
    }
}
