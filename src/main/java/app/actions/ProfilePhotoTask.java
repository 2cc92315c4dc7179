/*
 * Decides during splash whether the profile photo must be downloaded or can be read from app
 * storage. The stored "image_id" is compared with the profile's photo update count. When none is
 * stored or it is lower, the new count is saved and the photo is fetched with BitmapLoadCallback.
 * Otherwise the saved JPEG is decoded into MainActivity.profilePhoto and SplashRedirectRunnable is
 * posted; if the file is missing or cannot be decoded, it falls back to a download with
 * SplashPhotoLoadCallback.
 */
package app.actions;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import apps.janshakti.allactivities.MainActivity;
import apps.janshakti.allactivities.SplashActivity;
import apps.janshakti.model.profile_model.ProfileResponse;

import app.utils.PrefManager;

import java.io.File;

/**
 * Task to decide whether to load the user's photo from the server or from local storage.
 */
public final class ProfilePhotoTask implements Runnable {

    public final SplashActivity activity;
    public final ProfileResponse profile;

    public ProfilePhotoTask(SplashActivity activity, ProfileResponse profile) {
        this.activity = activity;
        this.profile = profile;
    }

    @Override
    public void run() {

        // load profile photo
        if (PrefManager.preferences.getString("image_id", "").isEmpty() ||
                Integer.parseInt(PrefManager.preferences.getString("image_id", "")) < Integer.parseInt(profile.getData().getObj().getPhotoUpdateCount())) {
            // Example: a stored "3" and an update count of "4" give 3 < 4, so the new count is
            // saved first and the photo is reloaded. Both values must parse as integers, or
            // parseInt throws.
            activity.prefManager.setImageId(profile.getData().getObj().getPhotoUpdateCount());
            activity.loadImageFromUrl(activity.prefManager.getPhotoUrl(), new BitmapLoadCallback(activity));
        } else {
            String imageName = activity.prefManager.getPhotoName();
            File imageFile = null;
            try {
                // The File constructor does not touch the disk, so a missing file only shows up
                // later as null from decodeFile.
                imageFile = new File(activity.getFilesDir(), imageName + ".jpg");
            } catch (Exception e) {
                e.printStackTrace();
            }
            Bitmap b = null;
            if (imageFile != null) {
                b = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                // This is assigned even when decoding returns null.
                MainActivity.profilePhoto = b;
            }
            if (b != null) {
                activity.handler.post(new SplashRedirectRunnable(activity));
            } else {
                // The update count is saved again before the download, so the next start compares
                // against it.
                activity.prefManager.setImageId(profile.getData().getObj().getPhotoUpdateCount());
                activity.loadImageFromUrl(activity.prefManager.getPhotoUrl(), new SplashPhotoLoadCallback(activity));
            }
        }
    }
}
