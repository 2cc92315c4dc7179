package app.network.api;

import apps.janshakti.model.user_detail.UserDetailResponse;

import l.d_2;
import l.f_2;
import l.z;

public class UserDetailCallback implements f_2<UserDetailResponse> {
    public final app.callbacks.UserDetailCallback view;

    public UserDetailCallback(WebApiCalls webApiCalls, app.callbacks.UserDetailCallback view) {
        this.view = view;
    }

    @Override
    public void a(d_2<UserDetailResponse> call, z<UserDetailResponse> response) {
        try {
            if (response.a()) {
                this.view.onUserDetailLoaded(response.b);
            } else {
                // Every false response.a() is reported as a missing user id, whatever the actual
                // cause.
                this.view.onError("User Id does not exist");
            }
        } catch (Exception e) {
            this.view.onError(e.getLocalizedMessage());
        }
    }

    @Override
    public void b(d_2<UserDetailResponse> call, Throwable t) {
        this.view.onError(t.getLocalizedMessage());
    }
}
