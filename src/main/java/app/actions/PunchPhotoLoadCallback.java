/*
 * Receives the downloaded profile photo for the punch screen. It publishes the photo through
 * MainActivity's static field and registers it as the template face for verification. It then
 * posts the next step on the activity's handler.
 */
package app.actions;

import android.graphics.Bitmap;

import apps.janshakti.R;
import apps.janshakti.allactivities.MainActivity;
import apps.janshakti.allactivities.PunchOnTabActivity;

import app.callbacks.BitmapStreamCallback;

import com.huawei.hms.mlsdk.common.MLFrame;

import java.io.InputStream;

public final class PunchPhotoLoadCallback implements BitmapStreamCallback {

    public final PunchOnTabActivity activity;

    public PunchPhotoLoadCallback(PunchOnTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap, InputStream inputStream) {
        PunchOnTabActivity ac = this.activity;
        // The static photo is overwritten even with null, so a failed download also clears any
        // earlier photo.
        MainActivity.profilePhoto = bitmap;
        if (bitmap != null) {
            try {
                // The profile photo is the reference face for verification.
                ac.faceVerificationAnalyzer.setTemplateFace(MLFrame.fromBitmap(bitmap));
                ac.handler.post(new PunchAfterPhotoTask(ac));
            } catch (Exception e) {
                e.printStackTrace();
                // A photo that cannot serve as a template is reported with the same
                // your_photo_is_not_updated error as a missing one.
                ac.handler.post(() -> ac.onError(ac.getString(R.string.your_photo_is_not_updated)));
            }
        } else {
            ac.handler.post(() -> ac.onError(ac.getString(R.string.your_photo_is_not_updated)));
        }
    }
}
