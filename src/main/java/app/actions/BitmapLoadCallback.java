/*
 * Receives a downloaded profile photo during splash and publishes it through MainActivity's static
 * field. A non-null bitmap is saved under the stored photo name and SplashRouteRunnable is posted;
 * when the load gave null, OpenMainActivityTask is posted instead.
 */
package app.actions;

import android.graphics.Bitmap;

import apps.janshakti.allactivities.MainActivity;
import apps.janshakti.allactivities.SplashActivity;

import app.callbacks.BitmapStreamCallback;

import java.io.InputStream;

/**
 * When we don't have an existing copy of the user's profile picture.
 */
public final class BitmapLoadCallback implements BitmapStreamCallback {

    public final SplashActivity activity;

    public BitmapLoadCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageLoaded(Bitmap bitmap, InputStream inputStream) {
        // This is set before the null check, so a failed load also replaces any earlier photo in
        // the static field with null.
        MainActivity.profilePhoto = bitmap;
        if (bitmap != null) {
            activity.saveBitmap(bitmap, activity.prefManager.getPhotoName());
            // Navigation is posted to the activity's handler rather than run inside this callback.
            activity.handler.post(new SplashRouteRunnable(activity));
        } else {
            activity.handler.post(new OpenMainActivityTask(activity));
        }
    }
}
