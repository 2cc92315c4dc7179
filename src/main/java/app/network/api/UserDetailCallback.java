/*
 * Relays a user-detail lookup to an app.callbacks.UserDetailCallback. That interface shares this
 * class's simple name, so it is always written with its full package.
 */
package app.network.api;

import apps.janshakti.model.user_detail.UserDetailResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserDetailCallback implements Callback<UserDetailResponse> {
    public final app.callbacks.UserDetailCallback view;

    public UserDetailCallback(WebApiCalls webApiCalls, app.callbacks.UserDetailCallback view) {
        this.view = view;
    }

    @Override
    public void onResponse(Call<UserDetailResponse> call, Response<UserDetailResponse> response) {
        try {
            if (response.isSuccessful()) {
                // No activity cast is made, so any implementation of the view interface works.
                this.view.onUserDetailLoaded(response.body());
            } else {
                // Every false response.isSuccessful() is reported as a missing user id, whatever the
                // actual cause.
                this.view.onError("User Id does not exist");
            }
        } catch (Exception e) {
            // Also catches exceptions thrown by onUserDetailLoaded itself, so onError can follow a
            // load that already ran.
            this.view.onError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onFailure(Call<UserDetailResponse> call, Throwable t) {
        // The throwable's localized message may be null.
        this.view.onError(t.getLocalizedMessage());
    }
}
