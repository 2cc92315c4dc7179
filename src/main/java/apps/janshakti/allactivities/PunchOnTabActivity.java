/*
 * A shared tablet that punches attendance for one employee at a time. The punch button looks up
 * the typed mobile through findEmployee; onUserDetailLoaded keeps the reply in loginResponse and
 * runs PhotoLoadTask with this activity. The camera opens only with the camera permission;
 * otherwise a dialog leads to requestCameraPermission, whose result reopens the camera. The selfie
 * and the last position are stored in fields, and PunchFaceVerifyListener and
 * TabPunchFailureListener, given this activity, carry on from there. A successful punch clears the
 * employee, the selfie and the mobile field.
 */
package apps.janshakti.allactivities;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.faceverify.MLFaceVerificationAnalyzer;
import com.huawei.hms.mlsdk.faceverify.MLFaceVerificationAnalyzerFactory;

import app.actions.PhotoLoadTask;
import app.actions.PunchCameraPermissionListener;
import app.actions.PunchDismissListener;
import app.actions.PunchErrorDismissListener;
import app.actions.PunchFaceVerifyListener;
import app.actions.TabPunchFailureListener;
import app.callbacks.MessageCallback;
import app.callbacks.PunchCallback;
import app.callbacks.UserDetailCallback;
import apps.janshakti.R;
import apps.janshakti.model.punch_model.PunchResponse;
import apps.janshakti.model.user_detail.UserDetailResponse;

import de.hdodenhof.circleimageview.CircleImageView;


/**
 * The tablet kiosk: an employee's mobile brings that employee's details and photo (the template),
 * the camera's selfie is verified and the punch is sent with the employee's token; a mismatch shows
 * failed_dialog. After a punch the kiosk waits for the next employee.
 */
public class PunchOnTabActivity extends BaseActivity implements View.OnClickListener, PunchCallback, MessageCallback, UserDetailCallback {
    /**
     * Matched in onActivityResult to recognise this screen's camera result.
     */
    public static final int REQUEST_SELFIE = 12;
    /**
     * Matched in onRequestPermissionsResult for the camera permission request.
     */
    public static final int REQUEST_CAMERA_PERMISSION = 102;
    /**
     * The employee currently looked up: null until a search succeeds and again after a successful
     * punch.
     */
    public UserDetailResponse loginResponse;
    /**
     * 0 until a position is read; a later null location keeps the earlier coordinates.
     */
    public double latitude;
    public double longitude;
    /** Not among the employee's details the server gives, so it is sent empty. */
    public String departmentId = "";
    public MLFaceVerificationAnalyzer faceVerificationAnalyzer;
    /**
     * Null until a selfie arrives; cleared by restartPreview and after a successful punch.
     */
    public Bitmap capturedBitmap;
    public EditText mobileInput;
    public Button punchButton;
    /**
     * onClick dismisses it when ok_btn is clicked, so it must be set before that click can happen.
     */
    public Dialog failedDialog;
    public Button okButton;
    public CircleImageView profileImage;
    public CircleImageView photoImage;
    public TextView nameText;
    public TextView mobileText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_punch_on_tab);
        mobileInput = findViewById(R.id.tab_mobile_et);
        punchButton = findViewById(R.id.tab_punch_btn);
        // This activity is the click listener; onClick tells the buttons apart by view id.
        punchButton.setOnClickListener(this);
        faceVerificationAnalyzer = MLFaceVerificationAnalyzerFactory.getInstance().getFaceVerificationAnalyzer(this);
        // Permission is asked at start; openCamera checks it again before each capture.
        if (!hasPermissions()) {
            askPermissions();
        }
    }

    @Override
    public void onClick(View v) {
        // ok_btn and tab_punch_btn share this one listener.
        if (v.getId() == R.id.ok_btn) {
            failedDialog.dismiss();
        } else if (v.getId() == R.id.tab_punch_btn) {
            // Each click starts a new lookup; the reply arrives in onUserDetailLoaded or onError.
            findEmployee(mobileInput.getText().toString().trim(), this);
        }
    }

    @Override
    public void onUserDetailLoaded(UserDetailResponse userDetailResponse) {
        // A failed lookup shows a dialog and keeps any earlier loginResponse.
        if (!userDetailResponse.isStatus() || userDetailResponse.getData() == null) {
            onError(userDetailResponse.getMessage());
            return;
        }
        // Stored before PhotoLoadTask starts, because the task reads it from this activity.
        loginResponse = userDetailResponse;
        executor.execute(new PhotoLoadTask(this));
    }

    @Override
    public void onError(String message) {
        hideProgress();
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(R.string.ok, PunchErrorDismissListener.INSTANCE)
                .show();
    }

    /**
     * The camera when its permission is there; else a dialog that asks for it.
     */
    public void openCamera(PunchOnTabActivity activity) {
        // With the permission granted the camera opens at once; otherwise the dialog explains the
        // need first.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_SELFIE);
        } else {
            // OK runs PunchCameraPermissionListener with the activity; Cancel runs
            // PunchDismissListener.
            new AlertDialog.Builder(activity)
                    .setMessage(R.string.punch_camera_permission)
                    .setPositiveButton(R.string.ok, new PunchCameraPermissionListener(activity))
                    .setNegativeButton(R.string.cancel, PunchDismissListener.INSTANCE)
                    .show();
        }
    }

    public void requestCameraPermission() {
        // The answer comes to onRequestPermissionsResult with code 102.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a granted first result opens the camera; a denial or an empty result does nothing
        // further here.
        if (requestCode == REQUEST_CAMERA_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera(this);
        }
    }

    /**
     * The selfie is verified against the employee's photo; the position is read for the punch.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // cameraPhoto runs before the request code check; for other codes its result is dropped.
        Bitmap photo = cameraPhoto(resultCode, data);
        if (requestCode != REQUEST_SELFIE || photo == null) {
            return;
        }
        capturedBitmap = photo;
        Location location = getLastLocation();
        // With no known position, the coordinates from an earlier capture, or 0, are used.
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }
        // Both listeners receive this activity, so they work from its fields: capturedBitmap,
        // latitude, longitude, departmentId and loginResponse.
        faceVerificationAnalyzer.asyncAnalyseFrame(MLFrame.fromBitmap(capturedBitmap))
                .addOnSuccessListener(new PunchFaceVerifyListener(this))
                .addOnFailureListener(new TabPunchFailureListener(this));
    }

    /**
     * Ready for another try: the selfie is dropped, the mobile stays.
     */
    public void restartPreview() {
        hideProgress();
        // loginResponse is not cleared, so another selfie needs no new search.
        capturedBitmap = null;
    }

    /**
     * A punch made: the server's message, and the kiosk is cleared for the next employee.
     */
    @Override
    public void onPunchLoaded(PunchResponse punchResponse) {
        hideProgress();
        // The message is shown whether the punch succeeded or not.
        showMessage(punchResponse.getMessage());
        // Only a success clears the state; a failure keeps the employee and the selfie.
        if (punchResponse.isStatus()) {
            loginResponse = null;
            capturedBitmap = null;
            mobileInput.setText("");
        }
    }

    @Override
    public void onMessage(String message) {
        hideProgress();
        showMessage(message);
    }
}
