/*
 * Handles the reply to the OTP request in the forgot-password flow, moving the
 * ForgotPasswordActivity to its next step when the server reports success. The view is cast to
 * ForgotPasswordActivity on every path, so it must be one.
 */
package app.network.api;

import apps.janshakti.R;
import apps.janshakti.allactivities.ForgotPasswordActivity;
import apps.janshakti.model.OtpResponse;

import app.callbacks.ForgotPasswordView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordOtpCallback implements Callback<OtpResponse> {
    public final ForgotPasswordView view;

    public ForgotPasswordOtpCallback(WebApiCalls webApiCalls, ForgotPasswordView view) {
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
                    // With status true, step is incremented before showStep so the screen renders
                    // the new step; with status false the step stays where it is.
                    if (otpResponse.isStatus()) {
                        activity.step++;
                        activity.showStep();
                    }
                    // Runs for both status values, after any step change, so the user always sees
                    // the server's message.
                    activity.showMessage(otpResponse.getMessage());
                } catch (Exception e) {
                    // A null body throws NullPointerException at isStatus; it is caught here with
                    // nothing shown, although progress is already hidden.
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
