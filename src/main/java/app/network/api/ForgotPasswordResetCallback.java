package app.network.api;

import apps.janshakti.R;
import apps.janshakti.allactivities.ForgotPasswordActivity;
import apps.janshakti.model.OtpResponse;

import app.callbacks.ForgotPasswordResetView;

import l.d_2;
import l.f_2;
import l.z;

public class ForgotPasswordResetCallback implements f_2<OtpResponse> {
    public final ForgotPasswordResetView view;

    public ForgotPasswordResetCallback(WebApiCalls webApiCalls, ForgotPasswordResetView view) {
        this.view = view;
    }

    @Override
    public void a(d_2<OtpResponse> call, z<OtpResponse> response) {
        try {
            if (response.a()) {
                OtpResponse otpResponse = response.b;
                ForgotPasswordActivity activity = (ForgotPasswordActivity) this.view;
                // Progress is hidden here, and with a message on a false response.a() or in b.
                activity.hideProgress();
                try {
                    // Unlike the OTP step, the message is shown before the status is checked.
                    activity.showMessage(otpResponse.getMessage());
                    if (otpResponse.isStatus()) {
                        activity.step++;
                        activity.showStep();
                        // On a true status the step advances and the screen closes right after
                        // showStep.
                        activity.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ((ForgotPasswordActivity) this.view).hideProgress();
                ((ForgotPasswordActivity) this.view).showMessage(response.a.d);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void b(d_2<OtpResponse> call, Throwable t) {
        ForgotPasswordActivity activity = (ForgotPasswordActivity) this.view;
        activity.hideProgress();
        activity.showMessage(activity.getString(R.string.server_not_response));
    }
}
