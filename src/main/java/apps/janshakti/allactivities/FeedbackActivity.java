/*
 * Tapping the image area opens a content picker limited to images. A picked result is handed to
 * FeedbackImageLoadTask on the activity's single-thread executor, so the image is read off the
 * main thread. Submit trims the message, requires it to be non-empty and a network to be up, then
 * posts the message and encodedImage with a Bearer token and hands the reply to FeedbackCallback.
 * onFeedbackSubmitted shows the reply's message and closes the screen.
 */
package apps.janshakti.allactivities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;


import app.actions.FeedbackImageLoadTask;
import app.callbacks.SimpleCallback;
import app.network.api.ApiClient;
import app.network.api.FeedbackCallback;
import apps.janshakti.R;
import apps.janshakti.model.OtpResponse;

import com.google.gson.JsonObject;

/**
 * A feedback message with an optional picked image, sent to the server.
 */
public class FeedbackActivity extends BaseActivity implements SimpleCallback {
    /**
     * Request code that onActivityResult checks to single out the picker's result.
     */
    public static final int PICK_IMAGE = 3;
    public Binding binding;
    /**
     * The picked image as Base64 JPEG; "" when none was picked.
     */
    public String encodedImage = "";
    public Bitmap selectedBitmap;

    /**
     * The screen's views.
     */
    public static final class Binding {
        public final EditText messageInput;
        public final View imageArea;
        public final View cameraIcon;
        public final View uploadHintText;
        public final ImageView previewImage;
        public final View submitButton;

        public Binding(FeedbackActivity activity) {
            messageInput = activity.findViewById(R.id.feedback_message_et);
            imageArea = activity.findViewById(R.id.feedback_image_fl);
            cameraIcon = activity.findViewById(R.id.feedback_camera_iv);
            uploadHintText = activity.findViewById(R.id.feedback_upload_hint_tv);
            previewImage = activity.findViewById(R.id.feedback_preview_iv);
            submitButton = activity.findViewById(R.id.feedback_submit_btn);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        binding = new Binding(this);
        binding.imageArea.setOnClickListener(v ->
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE));
        binding.submitButton.setOnClickListener(v -> submit());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or a result without a URI, is ignored and leaves any earlier image
        // in place.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            executor.execute(new FeedbackImageLoadTask(this, data));
        }
    }

    public void submit() {
        String message = binding.messageInput.getText().toString().trim();
        if (message.isEmpty()) {
            showMessage(getString(R.string.dash_feedback_enter_message));
            return;
        }
        if (!isNetworkAvailable()) {
            showAlert(getString(R.string.no_internet), "");
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("message", message);
        // Without a picked image the empty string is sent, so the image field is always present in
        // the body.
        body.addProperty("image", encodedImage);
        ApiClient.getInstance().apiService.feedback("Bearer " + prefManager.getToken(), body)
                .enqueue(new FeedbackCallback(webApiCalls, this));
    }

    public void onFeedbackSubmitted(OtpResponse response) {
        // The screen closes whatever the reply's status is, after showing the server's message.
        showMessage(response.getMessage());
        finish();
    }
}
