/*
 * Switches the feedback screen from its empty upload prompt to a preview: it hides the camera icon
 * and hint text and shows the picked image by its URI.
 */
package app.actions;

import android.net.Uri;
import android.view.View;

import apps.janshakti.allactivities.FeedbackActivity;

public final class FeedbackImageShowTask implements Runnable {

    public final FeedbackActivity activity;
    public final Uri uri;

    public FeedbackImageShowTask(FeedbackActivity activity, Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public final void run() {
        this.activity.binding.cameraIcon.setVisibility(View.GONE);
        this.activity.binding.uploadHintText.setVisibility(View.GONE);
        this.activity.binding.previewImage.setImageURI(this.uri);
    }
}
