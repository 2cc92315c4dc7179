package app.network.api;

import apps.janshakti.allactivities.SplashActivity;
import apps.janshakti.model.update_emp_photo_model.UpdateEmpPhotoResponse;

import app.callbacks.SplashView;

import l.d_2;
import l.f_2;
import l.z;

public class SplashCallback implements f_2<UpdateEmpPhotoResponse> {
    public final SplashView view;

    public SplashCallback(WebApiCalls webApiCalls, SplashView view) {
        this.view = view;
    }

    @Override
    public void a(d_2<UpdateEmpPhotoResponse> call, z<UpdateEmpPhotoResponse> response) {
        try {
            if (response.a()) {
                SplashActivity activity = (SplashActivity) this.view;
                // Only response.a() is checked; the body is not read before moving on with the
                // stored login state.
                activity.navigator.proceed(activity, activity.prefManager.getLoginState());
            } else {
                ((SplashActivity) this.view).onVersionCheckFailed();
            }
        } catch (Exception e) {
            e.getLocalizedMessage();
            ((SplashActivity) this.view).onVersionCheckFailed();
        }

    }

    @Override
    public void b(d_2<UpdateEmpPhotoResponse> call, Throwable t) {
        // The message is read and discarded; every failure path ends in onVersionCheckFailed.
        t.getLocalizedMessage();
        ((SplashActivity) this.view).onVersionCheckFailed();
    }
}
