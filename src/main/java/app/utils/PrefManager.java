package app.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences file. The static preferences and editor serve the code that reads
 * keys directly ("image_id", "authenticate", "deviceUpdate", "fcmToken"); the getters and setters
 * hold the session.
 */
public class PrefManager {
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;

    public PrefManager(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("janshakti", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public String getToken() {
        return preferences.getString("token", "");
    }

    public void setToken(String token) {
        editor.putString("token", token).apply();
    }

    public String getUserId() {
        return preferences.getString("userId", "");
    }

    public void setUserId(String userId) {
        editor.putString("userId", userId).apply();
    }

    public String getUserName() {
        return preferences.getString("userName", "");
    }

    public void setUserName(String userName) {
        editor.putString("userName", userName).apply();
    }

    public String getMobile() {
        return preferences.getString("mobile", "");
    }

    public void setMobile(String mobile) {
        editor.putString("mobile", mobile).apply();
    }

    public boolean getLoginState() {
        return preferences.getBoolean("loggedIn", false);
    }

    public void setLoggedIn(boolean loggedIn) {
        editor.putBoolean("loggedIn", loggedIn).apply();
    }

    public boolean isPunchedIn() {
        return preferences.getBoolean("punchedIn", false);
    }

    public void setPunchedIn(boolean punchedIn) {
        editor.putBoolean("punchedIn", punchedIn).apply();
    }

    /**
     * The profile photo's URL; empty until a profile with a photo has been loaded.
     */
    public String getPhoto() {
        return preferences.getString("photoUrl", "");
    }

    public String getPhotoUrl() {
        return getPhoto();
    }

    public void setPhotoUrl(String photoUrl) {
        editor.putString("photoUrl", photoUrl).apply();
    }

    /**
     * The name (without ".jpg") under which the profile photo is saved in the app's files.
     */
    public String getPhotoName() {
        return "profile_" + getUserId();
    }

    public void setImageId(String imageId) {
        editor.putString("image_id", imageId).apply();
    }

    public String getLanguage() {
        return preferences.getString("language", "en");
    }

    public void setLanguage(String language) {
        editor.putString("language", language).apply();
    }
}
