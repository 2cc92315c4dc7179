/*
 * Handles an OtpResponse for MainActivity: a successful HTTP reply with status true sets a
 * deviceUpdate flag in shared preferences. HTTP errors, exceptions while handling and transport
 * failures all go to MainActivity.handleError with a code and a message. Code 0 is used when no
 * HTTP reply exists.
 */
package app.network.api;

import apps.janshakti.allactivities.BaseActivity;
import apps.janshakti.allactivities.MainActivity;
import apps.janshakti.model.OtpResponse;

import app.callbacks.MainView;
import app.utils.PrefManager;


import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainOtpCallback implements Callback<OtpResponse> {
    public final MainView view;

    public MainOtpCallback(WebApiCalls webApiCalls, MainView view) {
        this.view = view;
    }

    @Override
    public void onResponse(Call<OtpResponse> call, Response<OtpResponse> response) {
        try {
            if (response.isSuccessful()) {
                OtpResponse otpResponse = response.body();
                BaseActivity activity = (MainActivity) this.view;
                // Progress is hidden only on this successful HTTP path.
                activity.hideProgress();
                try {
                    if (otpResponse.isStatus()) {
                        // Only checks that activity.prefManager exists; the flag is written
                        // through the static PrefManager.editor.
                        Objects.requireNonNull(activity.prefManager);
                        // apply saves the flag asynchronously; a false status writes nothing, so
                        // the flag keeps its earlier value.
                        PrefManager.editor.putBoolean("deviceUpdate", true).apply();
                    }
                } catch (Exception e) {
                    // A null body fails at isStatus and is only printed; nothing reaches
                    // handleError.
                    e.printStackTrace();
                }
            } else {
                // Code and message come from the raw OkHttp reply, for example 500 and its reason
                // phrase.
                okhttp3.Response rawResponse = response.raw();
                ((MainActivity) this.view).handleError(rawResponse.code(), rawResponse.message());
            }
        } catch (Exception e) {
            // Also catches an exception thrown by handleError in the branch above, which is then
            // reported through handleError a second time.
            e.printStackTrace();
            ((MainActivity) this.view).handleError(response.code(), e.getLocalizedMessage());
        }
    }

    @Override
    public void onFailure(Call<OtpResponse> call, Throwable t) {
        ((MainActivity) this.view).handleError(0, t.getLocalizedMessage());
    }
}
