package app.network.api;

import apps.janshakti.allactivities.BaseActivity;
import apps.janshakti.allactivities.MainActivity;
import apps.janshakti.model.OtpResponse;

import app.callbacks.MainView;
import app.utils.PrefManager;

import j.j0;

import java.util.Objects;

import l.d_2;
import l.f_2;
import l.z;

public class MainOtpCallback implements f_2<OtpResponse> {
    public final MainView view;

    public MainOtpCallback(WebApiCalls webApiCalls, MainView view) {
        this.view = view;
    }

    @Override
    public void a(d_2<OtpResponse> call, z<OtpResponse> response) {
        try {
            if (response.a()) {
                OtpResponse otpResponse = response.b;
                BaseActivity activity = (MainActivity) this.view;
                // Progress is hidden before the status check, so it goes away even if that check
                // throws.
                activity.hideProgress();
                try {
                    if (otpResponse.isStatus()) {
                        // Only checks that activity.prefManager exists; the flag is written
                        // through the static PrefManager.editor.
                        Objects.requireNonNull(activity.prefManager);
                        // Set only on a true status; a false status leaves the flag as it was.
                        PrefManager.editor.putBoolean("deviceUpdate", true).apply();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                j0 rawResponse = response.a;
                ((MainActivity) this.view).handleError(rawResponse.e, rawResponse.d);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ((MainActivity) this.view).handleError(response.a.e, e.getLocalizedMessage());
        }
    }

    @Override
    public void b(d_2<OtpResponse> call, Throwable t) {
        ((MainActivity) this.view).handleError(0, t.getLocalizedMessage());
    }
}
