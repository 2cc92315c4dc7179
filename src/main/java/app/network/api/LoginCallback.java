/*
 * Passes the login reply to the LoginActivity. Transport failures and errors while handling the
 * reply are reported there with the fixed server_not_response message.
 */
package app.network.api;

import android.util.Log;

import apps.janshakti.R;
import apps.janshakti.allactivities.LoginActivity;
import apps.janshakti.model.login_model.LoginResponse;

import app.callbacks.LoginView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginCallback implements Callback<LoginResponse> {
    public final LoginView view;

    public LoginCallback(WebApiCalls webApiCalls, LoginView view) {
        this.view = view;
    }

    @Override
    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
        // Logs the body's toString under the WebApiCalls tag; Retrofit gives a null body for an
        // unsuccessful HTTP status, so such replies log null.
        Log.d("WebApiCalls", "onResponse: " + response.body());
        try {
            LoginView loginView = this.view;
            // The body is passed on without checking response.isSuccessful(), so onLoginResponse gets
            // whatever response.body() holds.
            LoginResponse loginResponse = response.body();
            ((LoginActivity) loginView).onLoginResponse(loginResponse);
        } catch (Exception e) {
            // Anything thrown by onLoginResponse, or a failed cast, lands here and is reported
            // exactly like a network failure.
            e.printStackTrace();
            LoginActivity loginActivity = (LoginActivity) this.view;
            loginActivity.showMessage(loginActivity.getString(R.string.server_not_response));
            loginActivity.hideProgress();
        }
    }

    @Override
    public void onFailure(Call<LoginResponse> call, Throwable t) {
        // Only the localized message is logged, not the stack trace.
        Log.d("WebApiCalls", "onFailure: " + t.getLocalizedMessage());
        LoginActivity loginActivity = (LoginActivity) this.view;
        loginActivity.showMessage(loginActivity.getString(R.string.server_not_response));
        loginActivity.hideProgress();
    }
}
