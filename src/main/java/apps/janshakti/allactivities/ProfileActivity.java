/*
 * Loads the profile for the stored token with webApiCalls.loadProfile, which answers through the
 * ProfileCallback methods. onProfileLoaded fills the text rows and, when a photo URL is present,
 * downloads the image and posts it to the main thread. Logout happens only through the
 * confirmation dialog's positive button, which runs BaseLogoutListener.
 */
package apps.janshakti.allactivities;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.actions.BaseLogoutListener;
import app.callbacks.ProfileCallback;
import apps.janshakti.R;
import apps.janshakti.model.profile_model.ProfileResponse;
import apps.janshakti.model.user_detail.Obj;

/**
 * The signed-in employee's profile and photo; logout after a confirmation.
 */
public class ProfileActivity extends BaseActivity implements ProfileCallback {
    public ImageView photoImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        photoImage = findViewById(R.id.profile_photo_civ);
        findViewById(R.id.profile_logout_btn).setOnClickListener(v -> new AlertDialog.Builder(this)
                .setMessage(R.string.account_logout_confirm)
                .setPositiveButton(R.string.account_logout, new BaseLogoutListener(this))
                .setNegativeButton(R.string.cancel, null)
                .show());
        // The progress is hidden at the start of onProfileLoaded.
        showProgress(getString(R.string.please_wait));
        webApiCalls.loadProfile(this, prefManager.getToken());
    }

    @Override
    public void onProfileLoaded(ProfileResponse response) {
        hideProgress();
        // On a false status only the message is shown; the rows keep the text from the layout.
        if (!response.isStatus()) {
            showMessage(response.getMessage());
            return;
        }
        Obj obj = response.getData().getObj();
        ((TextView) findViewById(R.id.profile_name_tv)).setText(obj.getName());
        setRow(R.id.profile_employee_id_tv, R.string.account_employee_id, obj.getEmployeeId());
        setRow(R.id.profile_mobile_tv, R.string.account_mobile_value, obj.getMobile());
        setRow(R.id.profile_email_tv, R.string.account_email, obj.getEmail());
        setRow(R.id.profile_department_tv, R.string.account_department, obj.getDepartmentName());
        setRow(R.id.profile_organisation_tv, R.string.account_organisation, obj.getOrganizationName());
        setRow(R.id.profile_gender_tv, R.string.account_gender, obj.getGender());
        setRow(R.id.profile_dob_tv, R.string.account_dob, obj.getDob());
        setRow(R.id.profile_address_tv, R.string.account_address, obj.getAddress());
        // A null or empty URL skips the download, so the view keeps its layout image.
        if (obj.getPhotoUrl() != null && !obj.getPhotoUrl().isEmpty()) {
            loadImageFromUrl(obj.getPhotoUrl(), (bitmap, stream) -> {
                if (bitmap != null) {
                    // The bitmap is posted to the handler so the view is set from the main thread,
                    // whatever thread the loader calls back on; a null bitmap changes nothing.
                    handler.post(() -> photoImage.setImageBitmap(bitmap));
                }
            });
        }
    }

    /**
     * A null value becomes an empty string before formatting, so a missing email shows its label
     * with nothing after it rather than "null".
     */
    private void setRow(int viewId, int labelId, String value) {
        ((TextView) findViewById(viewId)).setText(getString(labelId, value == null ? "" : value));
    }

    @Override
    public void onNetworkError(int code, String message) {
        showError(message);
    }

    @Override
    public void onApiError(int code, String message) {
        // The server's code and message are dropped; a fixed string is shown instead.
        showError(getString(R.string.server_not_response));
    }
}
