/*
 * Fills five text views with the device's model, manufacturer, SDK level, Android ID and the IPv4
 * address from getIpAddress. Each value goes through a formatted string resource, so an address of
 * "" leaves that placeholder blank. The close icon hands this activity to DeviceInfoCloseListener.
 */
package apps.janshakti.allactivities;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.TextView;

import app.actions.DeviceInfoCloseListener;
import apps.janshakti.R;

/**
 * The device details the dashboard sends to the server.
 */
public class DeviceInfoActivity extends BaseActivity {

    /**
     * HardwareIds is suppressed because the screen reads Settings.Secure.ANDROID_ID.
     */
    @SuppressLint("HardwareIds")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_info);
        ((TextView) findViewById(R.id.device_model_tv)).setText(getString(R.string.account_device_model, Build.MODEL));
        ((TextView) findViewById(R.id.device_manufacturer_tv)).setText(getString(R.string.account_device_manufacturer, Build.MANUFACTURER));
        ((TextView) findViewById(R.id.device_android_version_tv)).setText(getString(R.string.account_device_android_version, String.valueOf(Build.VERSION.SDK_INT)));
        ((TextView) findViewById(R.id.device_id_tv)).setText(getString(R.string.account_device_id,
                Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID)));
        ((TextView) findViewById(R.id.device_ip_tv)).setText(getString(R.string.account_device_ip, getIpAddress()));
        findViewById(R.id.device_close_iv).setOnClickListener(new DeviceInfoCloseListener(this));
    }
}
