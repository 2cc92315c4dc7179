/*
 * Decides what the SplashActivity does after its request. A successful HTTP status lets the
 * activity's navigator proceed, using the login state stored in prefManager. Any other status, an
 * exception or a transport failure calls onVersionCheckFailed instead.
 */
package app.network.api;

import apps.janshakti.allactivities.SplashActivity;
import apps.janshakti.model.update_emp_photo_model.UpdateEmpPhotoResponse;

import app.callbacks.SplashView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashCallback implements Callback<UpdateEmpPhotoResponse> {
    public final SplashView view;

    public SplashCallback(WebApiCalls webApiCalls, SplashView view) {
        this.view = view;
    }

    @Override
    public void onResponse(Call<UpdateEmpPhotoResponse> call, Response<UpdateEmpPhotoResponse> response) {
        try {
            if (response.isSuccessful()) {
                // The activity is both the context handed to proceed and the holder of the
                // navigator and prefManager used here.
                SplashActivity activity = (SplashActivity) this.view;
                // Only response.isSuccessful() is checked; the body is not read before moving on with the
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
    public void onFailure(Call<UpdateEmpPhotoResponse> call, Throwable t) {
        t.getLocalizedMessage();
        ((SplashActivity) this.view).onVersionCheckFailed();
    }
}
