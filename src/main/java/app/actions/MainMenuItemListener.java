/*
 * Handles the main screen's popup menu. It opens the privacy policy page, shows the language
 * dialog, or opens the device info, profile or location info screens.
 */
package app.actions;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.PopupMenu;

import apps.janshakti.R;
import apps.janshakti.allactivities.DeviceInfoActivity;
import apps.janshakti.allactivities.LocationInfoActivity;
import apps.janshakti.allactivities.MainActivity;
import apps.janshakti.allactivities.ProfileActivity;

public final class MainMenuItemListener implements PopupMenu.OnMenuItemClickListener {

    public final MainActivity activity;

    public MainMenuItemListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        MainActivity ac = this.activity;
        int itemId = item.getItemId();
        if (itemId == R.id.privacy_policy) {
            Uri uri = Uri.parse("http://portal.example/" + "Privacy_Policy.html");
            // ACTION_VIEW lets whichever app handles web addresses display the policy page.
            ac.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } else if (itemId == R.id.language) {
            ac.showLanguageDialog();
        } else if (itemId == R.id.device_info) {
            // The device info, profile and location info items each need network access, so an
            // offline tap shows the no_internet alert instead of opening the screen.
            if (ac.isNetworkAvailable()) {
                ac.openActivity(DeviceInfoActivity.class);
            } else {
                ac.showAlert(ac.getString(R.string.no_internet), "");
            }
        } else if (itemId == R.id.profile) {
            if (ac.isNetworkAvailable()) {
                ac.openActivity(ProfileActivity.class);
            } else {
                ac.showAlert(ac.getString(R.string.no_internet), "");
            }
        } else if (itemId == R.id.location_info) {
            if (ac.isNetworkAvailable()) {
                ac.openActivity(LocationInfoActivity.class);
            } else {
                ac.showAlert(ac.getString(R.string.no_internet), "");
            }
        }
        // Returning true marks the click as handled, even for ids not matched above, which do
        // nothing.
        return true;
    }
}
