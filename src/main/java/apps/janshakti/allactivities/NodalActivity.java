/*
 * Lets the signed-in user take a photo on behalf of another employee. search passes the typed
 * mobile to findEmployee, and onUserDetailLoaded keeps that employee's JWT in authToken and shows
 * the employee's name and mobile. The camera button works only once authToken is non-empty.
 * onActivityResult keeps the photo as both a bitmap and Base64 and enables submit. Submit checks
 * the network and then runs NodalSubmitTask on the executor with this activity. The steps must run
 * in order: search, then photo, then submit.
 */
package apps.janshakti.allactivities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;


import app.actions.NodalSubmitTask;
import app.actions.NodalToastTask;
import app.callbacks.UpdatePhotoView;
import app.callbacks.UserDetailCallback;
import apps.janshakti.R;
import apps.janshakti.model.user_detail.UserDetailResponse;


/**
 * A nodal officer updates an employee's photo: the employee's mobile gives the employee's token, the
 * camera's photo is previewed, and submit sends it with that token.
 */
public class NodalActivity extends BaseActivity implements UpdatePhotoView, UserDetailCallback {
    /**
     * Matched in onActivityResult to recognise this screen's camera result.
     */
    public static final int REQUEST_SELFIE = 13;
    public Binding binding;
    public Bitmap selfieBitmap;
    /**
     * An empty string means no employee has been found yet; the camera button checks for this.
     */
    public String authToken = "";
    /**
     * Null until a photo arrives; it is set together with selfieBitmap.
     */
    public String photoBase64;

    /**
     * The screen's views.
     */
    public static final class Binding {
        public final EditText mobileInput;
        public final Button searchButton;
        public final TextView employeeText;
        public final ImageView cameraButton;
        public final View previewLayout;
        public final ImageView photoImage;
        public final Button submitButton;

        public Binding(NodalActivity activity) {
            mobileInput = activity.findViewById(R.id.nodal_mobile_et);
            searchButton = activity.findViewById(R.id.nodal_search_btn);
            employeeText = activity.findViewById(R.id.nodal_employee_tv);
            cameraButton = activity.findViewById(R.id.nodal_camera_iv);
            previewLayout = activity.findViewById(R.id.nodal_preview_ll);
            photoImage = activity.findViewById(R.id.nodal_photo_iv);
            submitButton = activity.findViewById(R.id.nodal_submit_btn);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nodal);
        binding = new Binding(this);
        binding.searchButton.setOnClickListener(v -> search());
        binding.cameraButton.setOnClickListener(v -> {
            // Blocks the camera until a search has succeeded and stored a token.
            if (authToken.isEmpty()) {
                showMessage(getString(R.string.punch_search_employee_first));
            } else {
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_SELFIE);
            }
        });
        binding.submitButton.setOnClickListener(v -> {
            if (!isNetworkAvailable()) {
                showAlert(getString(R.string.no_internet), "");
            } else {
                showProgress(getString(R.string.please_wait));
                // The upload runs off the main thread; its errors reach showError, which posts
                // them back to the handler.
                executor.execute(new NodalSubmitTask(this));
            }
        });
        // Submit starts disabled and is enabled only in onActivityResult once a photo is kept.
        binding.submitButton.setEnabled(false);
    }

    public void search() {
        // findEmployee reports back to this activity through onUserDetailLoaded or onError.
        findEmployee(binding.mobileInput.getText().toString().trim(), this);
    }

    @Override
    public void onUserDetailLoaded(UserDetailResponse userDetailResponse) {
        // A false status or missing data shows the server's message and leaves authToken as it
        // was, including a token from an earlier search.
        if (!userDetailResponse.isStatus() || userDetailResponse.getData() == null) {
            showError(userDetailResponse.getMessage());
            return;
        }
        hideProgress();
        // Replaces the token of any earlier search.
        authToken = userDetailResponse.getData().getResponse().getJwtToken();
        binding.employeeText.setText(userDetailResponse.getData().getObj().getName() + "\n"
                + userDetailResponse.getData().getObj().getMobile());
    }

    @Override
    public void onError(String message) {
        showError(message);
    }

    /**
     * Errors may come from any thread: they are shown on the main one.
     */
    @Override
    public void showError(String message) {
        handler.post(new NodalToastTask(this, message));
    }

    /**
     * The camera's photo is previewed and kept as Base64 JPEG for submit.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // cameraPhoto runs before the request code is checked; its result is simply dropped for
        // other codes.
        Bitmap photo = cameraPhoto(resultCode, data);
        // A cancelled camera, or a result with no photo, keeps the earlier preview, Base64 and
        // submit state.
        if (requestCode != REQUEST_SELFIE || photo == null) {
            return;
        }
        selfieBitmap = photo;
        // The photo is encoded once here, so the submit task can use photoBase64 without encoding
        // again.
        photoBase64 = encodeImage(photo);
        binding.photoImage.setImageBitmap(selfieBitmap);
        binding.previewLayout.setVisibility(View.VISIBLE);
        binding.submitButton.setEnabled(true);
    }
}
