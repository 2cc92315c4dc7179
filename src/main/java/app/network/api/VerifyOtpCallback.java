/*
 * Connects the OTP verification call to its OtpCallback view, through the same interface that
 * UpdatePasswordCallback serves.
 */
package app.network.api;

import apps.janshakti.R;
import apps.janshakti.allactivities.ForgotPasswordActivity;
import apps.janshakti.model.OtpResponse;

import app.callbacks.OtpCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerifyOtpCallback implements Callback<OtpResponse> {
    public final OtpCallback view;

    public VerifyOtpCallback(WebApiCalls webApiCalls, OtpCallback view) {
        this.view = view;
    }

    @Override
    public void onResponse(Call<OtpResponse> call, Response<OtpResponse> response) {
        try {
            // onOtpLoaded gets a true response.isSuccessful(); other outcomes and onFailure hide the
            // progress of the ForgotPasswordActivity and show a message.
            if (response.isSuccessful()) {
                // onOtpLoaded belongs to OtpCallback itself, so this path works for any
                // implementation; response.body() is null when a successful reply has no content.
                this.view.onOtpLoaded(response.body());
            } else {
                ((ForgotPasswordActivity) this.view).hideProgress();
                ((ForgotPasswordActivity) this.view).showMessage(response.message());
            }
        } catch (Exception e) {
            // A failed cast in the else branch is only printed, so the progress indicator stays
            // visible and no message appears.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<OtpResponse> call, Throwable t) {
        ForgotPasswordActivity activity = (ForgotPasswordActivity) this.view;
        activity.hideProgress();
        // server_not_response replaces the throwable's own message.
        activity.showMessage(activity.getString(R.string.server_not_response));
    }
}
