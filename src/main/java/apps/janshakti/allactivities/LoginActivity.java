/*
 * Checks the two fields and sends them as a JSON body to the login endpoint. The reply comes back
 * through LoginCallback, which is given webApiCalls and this view, into onLoginResponse. On
 * success the session values are written to prefManager before SplashActivity replaces this
 * screen. On failure the server's message is shown and the user stays here.
 */
package apps.janshakti.allactivities;

import android.os.Bundle;
import android.widget.EditText;

import app.callbacks.LoginView;
import app.network.api.ApiClient;
import app.network.api.LoginCallback;
import apps.janshakti.R;
import apps.janshakti.model.login_model.LoginResponse;
import apps.janshakti.model.login_model.Response;

import com.google.gson.JsonObject;

/**
 * User name and password; a good login keeps the session and runs startup again.
 */
public class LoginActivity extends BaseActivity implements LoginView {
    public EditText userNameInput;
    public EditText passwordInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        userNameInput = findViewById(R.id.login_user_name_et);
        passwordInput = findViewById(R.id.login_password_et);
        findViewById(R.id.login_btn).setOnClickListener(v -> login());
        findViewById(R.id.login_forgot_password_tv).setOnClickListener(v -> openActivity(ForgotPasswordActivity.class));
    }

    public void login() {
        // The user name is trimmed but the password is not, so spaces in a password are sent as
        // typed.
        String userName = userNameInput.getText().toString().trim();
        String password = passwordInput.getText().toString();
        // The empty-field checks return before progress is shown, so these paths need no
        // hideProgress.
        if (userName.isEmpty()) {
            showMessage(getString(R.string.account_enter_user_name));
            return;
        }
        if (password.isEmpty()) {
            showMessage(getString(R.string.account_enter_password));
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("userName", userName);
        body.addProperty("password", password);
        showProgress(getString(R.string.please_wait));
        // enqueue is asynchronous; the progress shown just above is hidden at the start of
        // onLoginResponse.
        ApiClient.getInstance().apiService.login(body).enqueue(new LoginCallback(webApiCalls, this));
    }

    public void onLoginResponse(LoginResponse response) {
        hideProgress();
        // On a false status nothing is written to prefManager, so an earlier session's values stay
        // as they were.
        if (response.isStatus()) {
            Response session = response.getData().getResponse();
            prefManager.setToken(session.getJwtToken());
            prefManager.setUserId(session.getUserId());
            prefManager.setUserName(session.getName());
            prefManager.setMobile(session.getMobile());
            // The logged-in flag is set only after the token and user fields are stored.
            prefManager.setLoggedIn(true);
            // This screen finishes, so Back from the next screen does not return to login.
            openActivityAndFinish(SplashActivity.class);
        } else {
            showMessage(response.getMessage());
        }
    }
}
