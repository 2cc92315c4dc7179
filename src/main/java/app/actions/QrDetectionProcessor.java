package app.actions;

import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;

import apps.janshakti.allactivities.QrScannerActivity;

/**
 * Takes the first QR code the camera sees and hands its text to QrParseTask on the main thread;
 * later detections of this camera are ignored (a rescan builds a new processor).
 */
public final class QrDetectionProcessor implements Detector.Processor<Barcode> {

    public final QrScannerActivity activity;
    private boolean detected;

    public QrDetectionProcessor(QrScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void receiveDetections(Detector.Detections<Barcode> detections) {
        SparseArray<Barcode> items = detections.getDetectedItems();
        if (detected || items == null || items.size() == 0) {
            return;
        }
        detected = true;
        activity.scannedText = items.valueAt(0).displayValue;
        activity.runOnUiThread(new QrParseTask(this));
    }

    @Override
    public void release() {
    }
}
