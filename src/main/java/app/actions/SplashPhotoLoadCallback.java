/*
 * Handles the profile photo fetched during splash. It publishes the photo in MainActivity's static
 * field and saves it under the stored photo name when present. It then posts the next navigation
 * step on the splash handler.
 */
package app.actions;

import android.graphics.Bitmap;

import apps.janshakti.allactivities.MainActivity;
import apps.janshakti.allactivities.SplashActivity;

import app.callbacks.BitmapStreamCallback;

import java.io.InputStream;

public final class SplashPhotoLoadCallback implements BitmapStreamCallback {

    public final SplashActivity activity;

    public SplashPhotoLoadCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onImageLoaded(Bitmap bitmap, InputStream inputStream) {
        SplashActivity ac = this.activity;
        MainActivity.profilePhoto = bitmap;
        if (bitmap != null) {
            ac.saveBitmap(bitmap, ac.prefManager.getPhotoName());
            ac.handler.post(new SplashNavigationTask2(ac));
        } else {
            // A null bitmap skips saving and goes straight to MainActivity, without checking for a
            // notification payload.
            ac.handler.post(new SplashMainTask(ac));
        }
    }
}
