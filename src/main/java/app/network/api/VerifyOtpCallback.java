package app.network.api;

import apps.janshakti.model.OtpResponse;

import app.callbacks.OtpCallback;

import l.d_2;
import l.f_2;
import l.z;

public class VerifyOtpCallback implements f_2<OtpResponse> {
    public final OtpCallback view;

    public VerifyOtpCallback(WebApiCalls webApiCalls, OtpCallback view) {
        this.view = view;
    }

    @Override
    public void a(d_2<OtpResponse> call, z<OtpResponse> response) {
        try {
            // onOtpLoaded is called only on a true response.a(); other outcomes, including b,
            // reach no callback.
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
