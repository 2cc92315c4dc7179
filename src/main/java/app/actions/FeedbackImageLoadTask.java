/*
 * Loads the image picked for feedback from the result intent's URI and keeps it on the activity
 * both as a bitmap and in encoded form. It then hands the URI to FeedbackImageShowTask to show a
 * preview.
 */
package app.actions;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import apps.janshakti.allactivities.FeedbackActivity;

import java.io.IOException;

public final class FeedbackImageLoadTask implements Runnable {

    public final FeedbackActivity activity;
    public final Intent intent;

    public FeedbackImageLoadTask(FeedbackActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void run() {
        FeedbackActivity ac = this.activity;
        Intent data = this.intent;
        try {
            Uri uri = data.getData();
            ac.encodedImage = ac.encodeImage(ac.selectedBitmap = MediaStore.Images.Media.getBitmap(ac.getContentResolver(), uri));
            // runOnUiThread makes the preview update happen on the main thread, whichever thread
            // runs this task.
            ac.runOnUiThread(new FeedbackImageShowTask(ac, uri));
        } catch (IOException e) {
            // On IOException nothing is posted, so the preview stays as it was.
            e.printStackTrace();
        }
    }
}
