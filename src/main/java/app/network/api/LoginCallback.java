package app.network.api;

import android.util.Log;

import apps.janshakti.R;
import apps.janshakti.allactivities.LoginActivity;
import apps.janshakti.model.login_model.LoginResponse;

import app.callbacks.LoginView;

import l.d_2;
import l.f_2;
import l.z;

public class LoginCallback implements f_2<LoginResponse> {
    public final LoginView view;

    public LoginCallback(WebApiCalls webApiCalls, LoginView view) {
        this.view = view;
    }

    @Override
    public void a(d_2<LoginResponse> call, z<LoginResponse> response) {
        // Logs the body before any check is made.
        Log.d("WebApiCalls", "onResponse: " + response.b);
        try {
            LoginView loginView = this.view;
            // The body is passed on without checking response.a(), so onLoginResponse gets
            // whatever response.b holds.
            LoginResponse loginResponse = response.b;
            ((LoginActivity) loginView).onLoginResponse(loginResponse);
        } catch (Exception e) {
            e.printStackTrace();
            // An exception during the handoff shows the same server message as a network failure
            // and stops the progress.
            LoginActivity loginActivity = (LoginActivity) this.view;
            loginActivity.showMessage(loginActivity.getString(R.string.server_not_response));
            loginActivity.hideProgress();
        }
    }

    @Override
    public void b(d_2<LoginResponse> call, Throwable t) {
        Log.d("WebApiCalls", "onFailure: " + t.getLocalizedMessage());
        LoginActivity loginActivity = (LoginActivity) this.view;
        loginActivity.showMessage(loginActivity.getString(R.string.server_not_response));
        loginActivity.hideProgress();
    }
}
