package apps.janshakti.allactivities;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessaging;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.actions.AlertDialogListener;
import app.actions.FcmTokenListener;
import app.actions.ImageDownloadTask;
import app.actions.LocationSettingsListener;
import app.callbacks.BitmapStreamCallback;
import app.callbacks.UserDetailCallback;
import app.network.api.ApiClient;
import app.network.api.WebApiCalls;
import app.utils.PrefManager;
import apps.janshakti.R;

/**
 * What every screen shares: the session, the API calls, alerts, progress and messages, network and
 * permission checks, screen changes, the language and the profile photo's download and save.
 */
public class BaseActivity extends AppCompatActivity {
    public static final String[] PERMISSIONS = {ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, CAMERA, READ_EXTERNAL_STORAGE};
    public Dialog dialog;
    public ProgressDialog progressDialog;
    public PrefManager prefManager;
    public WebApiCalls webApiCalls;
    public Handler handler;
    public final Executor executor = Executors.newSingleThreadExecutor();

    @Override
    protected void attachBaseContext(Context newBase) {
        Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
        configuration.setLocale(new Locale(new PrefManager(newBase).getLanguage()));
        super.attachBaseContext(newBase.createConfigurationContext(configuration));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefManager = new PrefManager(this);
        webApiCalls = WebApiCalls.getInstance();
        handler = new Handler(Looper.getMainLooper());
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * A dialog with one OK button; the action ("permission", "mock" or "") is what the button does
     * besides closing it.
     */
    public void showAlert(String message, String action) {
        dialog = new AlertDialog.Builder(this)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, new AlertDialogListener(this, action))
                .show();
    }

    public void showProgress(String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    public void showError(String message) {
        hideProgress();
        showMessage(message);
    }

    /**
     * The first IPv4 address of this device that is not the loopback one, or "" when there is none.
     */
    public String getIpAddress() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public boolean hasPermissions() {
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void askPermissions() {
        ActivityCompat.requestPermissions(this, PERMISSIONS, 100);
    }

    /**
     * Asks to turn on location; the positive button opens the location settings.
     */
    public void enableGps() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.enable_gps)
                .setPositiveButton(R.string.ok, new LocationSettingsListener(this))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    public void openActivity(Class<?> activityClass) {
        startActivity(new Intent(this, activityClass));
    }

    public void openActivityAndFinish(Class<?> activityClass) {
        openActivity(activityClass);
        finish();
    }

    /**
     * Opens the app's page in the store, where the newer version is installed.
     */
    public void startAppUpdate() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
    }

    /**
     * Asks the messaging service for this device's token; FcmTokenListener stores it.
     */
    public void requestFcmToken() {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new FcmTokenListener(this));
    }

    public void loadImageFromUrl(String url, BitmapStreamCallback callback) {
        executor.execute(new ImageDownloadTask(url, callback));
    }

    /**
     * The last known GPS position, else the network one, from the application's LocationManager;
     * null when there is none or no permission.
     */
    @SuppressLint("MissingPermission")
    public Location getLastLocation() {
        LocationManager manager = (LocationManager) getApplicationContext().getSystemService(LOCATION_SERVICE);
        try {
            Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            return location != null ? location : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException e) {
            return null;
        }
    }

    /**
     * The camera app's photo from its result, or null when none was taken.
     */
    public static Bitmap cameraPhoto(int resultCode, Intent data) {
        return resultCode == RESULT_OK && data != null && data.getExtras() != null ? (Bitmap) data.getExtras().get("data") : null;
    }

    public String encodeImage(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * Looks an employee up by mobile number (the tablet and the nodal screen); the answer goes to the
     * screen's UserDetailCallback.
     */
    public void findEmployee(String mobile, UserDetailCallback view) {
        if (mobile.isEmpty()) {
            showMessage(getString(R.string.punch_enter_mobile));
        } else if (!isNetworkAvailable()) {
            showAlert(getString(R.string.no_internet), "");
        } else {
            showProgress(getString(R.string.please_wait));
            JsonObject body = new JsonObject();
            body.addProperty("mobile", mobile);
            ApiClient.getInstance().apiService.authenticateByMobile(body)
                    .enqueue(new app.network.api.UserDetailCallback(webApiCalls, view));
        }
    }

    /**
     * Writes the bitmap as name + ".jpg" in the app's files, where ProfilePhotoTask reads it back.
     */
    public void saveBitmap(Bitmap bitmap, String name) {
        try (FileOutputStream out = new FileOutputStream(new java.io.File(getFilesDir(), name + ".jpg"))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * English or Hindi; the choice is kept and the screen is built again in that language.
     */
    public void showLanguageDialog() {
        final String[] codes = {"en", "hi"};
        new AlertDialog.Builder(this)
                .setTitle(R.string.choose_language)
                .setItems(R.array.languages, (dialogInterface, which) -> {
                    prefManager.setLanguage(codes[which]);
                    recreate();
                })
                .show();
    }
}
