package apps.janshakti.allactivities;

import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.concurrent.Executor;

import app.actions.SplashCheckCallback;
import app.actions.SplashFailureListener;
import app.actions.SplashNavigator;
import app.callbacks.SplashView;
import app.network.api.ApiClient;
import app.network.api.SplashCallback;
import apps.janshakti.R;
import apps.janshakti.database.LocationDatabase;

import com.google.gson.JsonObject;

/**
 * The launcher: the store's update check, then the version check, then the navigator routes by
 * the login state. A notification that opens the app puts its payload in the extra "notification".
 */
public class SplashActivity extends BaseActivity implements SplashView {
    public static final String EXTRA_NOTIFICATION = "notification";
    public LocationDatabase database;
    public String notificationPayload;
    public final SplashNavigator navigator = new SplashNavigator();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        database = LocationDatabase.getInstance(this);
        notificationPayload = getIntent().getStringExtra(EXTRA_NOTIFICATION);
        requestFcmToken();
        f.c.a.d.a.h.o task = f.c.a.c.a.d(this).a();
        Executor mainThread = f.c.a.d.a.h.c_2.a;
        task.b(mainThread, new SplashCheckCallback(this));
        task.a(mainThread, new SplashFailureListener(this));
    }

    public boolean isTabletMode() {
        return getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /**
     * No update to install: tell the server this app's version; SplashCallback then calls the
     * navigator. Before login the token is empty.
     */
    public void continueStartup() {
        String version = "";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        JsonObject body = new JsonObject();
        body.addProperty("version", version);
        ApiClient.getInstance().apiService.deviceVersion("Bearer " + prefManager.getToken(), body)
                .enqueue(new SplashCallback(webApiCalls, this));
    }

    public void onVersionCheckFailed() {
        showAlert(getString(R.string.account_version_check_failed), "");
    }
}
