package app.network.api;

import apps.janshakti.R;
import apps.janshakti.allactivities.ForgotPasswordActivity;
import apps.janshakti.model.OtpResponse;

import app.callbacks.OtpCallback;

import l.d_2;
import l.f_2;
import l.z;

public class UpdatePasswordCallback implements f_2<OtpResponse> {
    public final OtpCallback view;

    public UpdatePasswordCallback(WebApiCalls webApiCalls, OtpCallback view) {
        this.view = view;
    }

    @Override
    public void a(d_2<OtpResponse> call, z<OtpResponse> response) {
        try {
            // Same handling as VerifyOtpCallback: a true response.a() reaches onOtpLoaded, through
            // the same OtpCallback type; other outcomes and b show a message.
            if (response.a()) {
                this.view.onOtpLoaded(response.b);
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
