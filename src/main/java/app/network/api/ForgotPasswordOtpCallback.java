package app.network.api;

import apps.janshakti.R;
import apps.janshakti.allactivities.ForgotPasswordActivity;
import apps.janshakti.model.OtpResponse;

import app.callbacks.ForgotPasswordView;

import l.d_2;
import l.f_2;
import l.z;

public class ForgotPasswordOtpCallback implements f_2<OtpResponse> {
    public final ForgotPasswordView view;

    public ForgotPasswordOtpCallback(WebApiCalls webApiCalls, ForgotPasswordView view) {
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
                    if (otpResponse.isStatus()) {
                        // step advances only on a true status and showStep then renders it; the
                        // message is shown either way.
                        activity.step++;
                        activity.showStep();
                    }
                    activity.showMessage(otpResponse.getMessage());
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
