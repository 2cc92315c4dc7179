/*
 * Handles the final password-reset reply of the forgot-password flow on the
 * ForgotPasswordActivity. Unlike the OTP step, this one shows the server message before checking
 * status. On a true status it then advances the step, renders it and closes the activity.
 */
package app.network.api;

import apps.janshakti.R;
import apps.janshakti.allactivities.ForgotPasswordActivity;
import apps.janshakti.model.OtpResponse;

import app.callbacks.ForgotPasswordResetView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordResetCallback implements Callback<OtpResponse> {
    public final ForgotPasswordResetView view;

    public ForgotPasswordResetCallback(WebApiCalls webApiCalls, ForgotPasswordResetView view) {
        this.view = view;
    }

    @Override
    public void onResponse(Call<OtpResponse> call, Response<OtpResponse> response) {
        try {
            if (response.isSuccessful()) {
                OtpResponse otpResponse = response.body();
                ForgotPasswordActivity activity = (ForgotPasswordActivity) this.view;
                // Progress is hidden here, and with a message on a false response.isSuccessful() or in
                // onFailure.
                activity.hideProgress();
                try {
                    // Shown before the status check, so a false status still displays the server's
                    // reason and leaves the step unchanged.
                    activity.showMessage(otpResponse.getMessage());
                    if (otpResponse.isStatus()) {
                        activity.step++;
                        activity.showStep();
                        // finish runs last, after the message and the step change, ending the
                        // forgot-password screen on success.
                        activity.finish();
                    }
                } catch (Exception e) {
                    // A null body fails at getMessage; the exception is printed and the activity
                    // stays on its current step with no message.
                    e.printStackTrace();
                }
            } else {
                ((ForgotPasswordActivity) this.view).hideProgress();
                ((ForgotPasswordActivity) this.view).showMessage(response.message());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<OtpResponse> call, Throwable t) {
        ForgotPasswordActivity activity = (ForgotPasswordActivity) this.view;
        activity.hideProgress();
        activity.showMessage(activity.getString(R.string.server_not_response));
    }
}
