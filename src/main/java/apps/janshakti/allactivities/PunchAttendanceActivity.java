/*
 * Opens the camera when the screen is created and sets MainActivity.profilePhoto as the analyzer's
 * template. The selfie goes to asyncAnalyseFrame, and onVerified either calls punch or clears the
 * selfie and reopens the camera. punch builds the request body from the last known location and
 * the stored punched-in flag and sends it through webApiCalls.punchAttendance. onPunchLoaded flips
 * the flag, writes the selfie file and passes its path and the attendance id to
 * MyForegroundService. Failures from verification or the server end in onMessage.
 */
package apps.janshakti.allactivities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.faceverify.MLFaceVerificationAnalyzer;
import com.huawei.hms.mlsdk.faceverify.MLFaceVerificationAnalyzerFactory;
import com.huawei.hms.mlsdk.faceverify.MLFaceVerificationResult;

import java.io.File;
import java.util.List;

import app.actions.PunchFailureListener;
import app.callbacks.MessageCallback;
import app.callbacks.PunchCallback;
import apps.janshakti.R;
import apps.janshakti.model.punch_model.PunchResponse;
import apps.janshakti.utils.MyForegroundService;

import com.google.gson.JsonObject;

/**
 * Punch with a selfie: the camera's photo is verified against the stored profile photo, the punch
 * is sent with the current location, and MyForegroundService uploads the selfie afterwards.
 */
public class PunchAttendanceActivity extends BaseActivity implements PunchCallback, MessageCallback {
    /**
     * Matched in onActivityResult to recognise this screen's camera result.
     */
    public static final int REQUEST_SELFIE = 11;
    public MLFaceVerificationAnalyzer faceVerificationAnalyzer;
    public Bitmap selfieBitmap;
    public ImageView selfieImage;
    public TextView statusText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_punch_attendance);
        selfieImage = findViewById(R.id.punch_selfie_iv);
        statusText = findViewById(R.id.punch_status_tv);
        faceVerificationAnalyzer = MLFaceVerificationAnalyzerFactory.getInstance().getFaceVerificationAnalyzer(this);
        // With no profile photo, no template is set before verification.
        if (MainActivity.profilePhoto != null) {
            faceVerificationAnalyzer.setTemplateFace(MLFrame.fromBitmap(MainActivity.profilePhoto));
        }
        // Only on first creation, so a recreated screen does not start a second camera request.
        if (savedInstanceState == null) {
            openCamera();
        }
    }

    public void openCamera() {
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_SELFIE);
    }

    /**
     * The selfie is verified; leaving the camera without a photo leaves the screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_SELFIE) {
            return;
        }
        // Null means the camera returned no photo; the screen then finishes instead of waiting.
        selfieBitmap = cameraPhoto(resultCode, data);
        if (selfieBitmap == null) {
            finish();
            return;
        }
        selfieImage.setImageBitmap(selfieBitmap);
        statusText.setText(R.string.punch_verifying);
        // The progress stays visible until a mismatch, a failed punch check, onMessage or
        // onPunchLoaded hides it.
        showProgress(getString(R.string.please_wait));
        faceVerificationAnalyzer.asyncAnalyseFrame(MLFrame.fromBitmap(selfieBitmap))
                .addOnSuccessListener(this::onVerified)
                .addOnFailureListener(new PunchFailureListener(this));
    }

    /**
     * Above 0.75 similarity the punch is sent; else the mismatch message and the camera again.
     */
    public void onVerified(Object result) {
        // The success listener passes an untyped result; it is treated as a list, and only its
        // first element is read.
        List<?> results = (List<?>) result;
        // The comparison is strict: a similarity of 0.76 punches, while 0.75 is treated as a
        // mismatch. A null or empty list is also a mismatch.
        if (results != null && !results.isEmpty() && ((MLFaceVerificationResult) results.get(0)).getSimilarity() > 0.75) {
            punch();
        } else {
            hideProgress();
            showMessage(getString(R.string.punch_face_not_match));
            // Reopens the camera; cancelling it then finishes the screen through onActivityResult.
            resetVerification();
        }
    }

    public void resetVerification() {
        selfieBitmap = null;
        selfieImage.setImageBitmap(null);
        statusText.setText(R.string.punch_take_selfie);
        openCamera();
    }

    /**
     * The body keys are those of PunchFaceVerifyListener. Department and IsApplicableAttendance are
     * not kept by the app for the logged-in user, so they are sent empty.
     */
    public void punch() {
        // The network is checked before the location, so an offline device never reads the
        // position.
        if (!isNetworkAvailable()) {
            hideProgress();
            showAlert(getString(R.string.no_internet), "");
            return;
        }
        Location location = getLastLocation();
        if (location == null) {
            hideProgress();
            statusText.setText(R.string.punch_no_location);
            showMessage(getString(R.string.punch_no_location));
            return;
        }
        JsonObject body = new JsonObject();
        // Concatenating with "" turns the double into its decimal text, for example 28.6 becomes
        // "28.6".
        body.addProperty("latitude", "" + location.getLatitude());
        body.addProperty("longitude", "" + location.getLongitude());
        // The concatenation turns any return value into text, so null would be sent as "null".
        body.addProperty("cIPAddress", "" + getIpAddress());
        body.addProperty("departmentid", "");
        body.addProperty("IsApplicableAttendance", "");
        // Not punched in sends "In", punched in sends "Out"; the flag changes only after a
        // successful reply in onPunchLoaded.
        body.addProperty("attendanceType", prefManager.isPunchedIn() ? "Out" : "In");
        // Left empty because the image is uploaded afterwards by the service, not sent with the
        // punch.
        body.addProperty("imagePath", "");
        webApiCalls.punchAttendance(this, this, body, prefManager.getToken());
    }

    /**
     * On success the selfie is saved as a JPEG, MyForegroundService uploads it for the new
     * attendance id, and the dashboard gets RESULT_OK.
     */
    @Override
    public void onPunchLoaded(PunchResponse punchResponse) {
        // On failure onMessage hides the progress; the flag, the file and the service are all left
        // untouched.
        if (!punchResponse.isStatus()) {
            onMessage(punchResponse.getMessage());
            return;
        }
        hideProgress();
        // The flag is flipped only after the server confirms, so the next punch sends the opposite
        // type.
        prefManager.setPunchedIn(!prefManager.isPunchedIn());
        // Saved under the name "punch_selfie"; the path passed to the service below is built as
        // punch_selfie.jpg in the files directory, so the two must match.
        saveBitmap(selfieBitmap, "punch_selfie");
        startService(new Intent(this, MyForegroundService.class)
                .putExtra(MyForegroundService.EXTRA_ATTENDANCE_ID, String.valueOf(punchResponse.getData().getAttendanceId()))
                .putExtra(MyForegroundService.EXTRA_IMAGE_PATH, new File(getFilesDir(), "punch_selfie.jpg").getAbsolutePath()));
        showToast(punchResponse.getMessage());
        // Tells the calling screen that a punch was recorded.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onMessage(String message) {
        hideProgress();
        statusText.setText(message);
        showMessage(message);
    }

}
