package app.network.api;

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
            // Same handling as VerifyOtpCallback: only a true response.a() reaches onOtpLoaded,
            // through the same OtpCallback type.
            if (response.a()) {
                this.view.onOtpLoaded(response.b);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void b(d_2<OtpResponse> call, Throwable t) {
    }
}
