package apps.janshakti.allactivities;

import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import app.actions.QrDetectionProcessor;
import app.actions.QrSurfaceCallback;
import apps.janshakti.R;

/**
 * Scans the office's QR code ("lat,lng"): within 100 m of the current position the punch screen
 * opens; farther, or a code that is not a position, shows why and offers a rescan.
 */
public class QrScannerActivity extends BaseActivity {
    public Binding binding;
    public CameraSource cameraSource;
    public String scannedText;
    public double currentLatitude;
    public double currentLongitude;
    public double officeLatitude;
    public double officeLongitude;
    public double distance;

    /**
     * The screen's views.
     */
    public static final class Binding {
        public final SurfaceView surfaceView;
        public final TextView statusText;
        public final Button rescanButton;

        public Binding(QrScannerActivity activity) {
            surfaceView = activity.findViewById(R.id.qr_surface_view);
            statusText = activity.findViewById(R.id.qr_status_tv);
            rescanButton = activity.findViewById(R.id.qr_rescan_btn);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_scanner);
        binding = new Binding(this);
        binding.rescanButton.setOnClickListener(v -> {
            buildCamera();
            startCamera();
        });
        buildCamera();
        binding.surfaceView.getHolder().addCallback(new QrSurfaceCallback(this));
    }

    /**
     * A new detector and camera, the current position read again, and the scanning state shown.
     */
    public void buildCamera() {
        Location location = getLastLocation();
        if (location != null) {
            currentLatitude = location.getLatitude();
            currentLongitude = location.getLongitude();
        }
        BarcodeDetector detector = new BarcodeDetector.Builder(this).setBarcodeFormats(Barcode.QR_CODE).build();
        detector.setProcessor(new QrDetectionProcessor(this));
        cameraSource = new CameraSource.Builder(this, detector)
                .setFacing(CameraSource.CAMERA_FACING_BACK)
                .setAutoFocusEnabled(true)
                .build();
        binding.statusText.setText(R.string.punch_qr_scanning);
        binding.rescanButton.setVisibility(View.GONE);
    }

    /**
     * What the surface's creation does (camera with permission, else the request 201). The
     * surface's own callback does this on a device; a host whose surface holder never reports its
     * creation gets it here, while scanning.
     */
    public void startCamera() {
        new QrSurfaceCallback(this).surfaceCreated(binding.surfaceView.getHolder());
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (binding.rescanButton.getVisibility() != View.VISIBLE) {
            startCamera();
        }
    }

    @Override
    protected void onPause() {
        cameraSource.stop();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 201) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            binding.statusText.setText(R.string.punch_camera_permission);
            binding.rescanButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The distance in metres between two positions.
     */
    public double calculateDistance(double lat1, double lng1, double lat2, double lng2) {
        float[] results = new float[1];
        Location.distanceBetween(lat1, lng1, lat2, lng2, results);
        return results[0];
    }
}
