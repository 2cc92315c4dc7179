/*
 * Holds the views of a login form: root, logo, submit button, and the username, password and
 * captcha inputs.
 */
package app.ui.bindings;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LoginFormLayout {


    public final LinearLayout root;

    public final ImageView logo;

    public final Button submitButton;

    public final TextInputEditText usernameInput;

    public final TextInputEditText passwordInput;

    public final TextInputEditText captchaInput;


    /**
     * The three TextInputEditText arguments are matched by position as username, password and
     * captcha, so passing them in another order compiles but swaps the fields; the six fields come
     * from the first six arguments.
     */
    public LoginFormLayout(LinearLayout root, ImageView logo, Button submitButton, TextInputEditText usernameInput, TextInputEditText passwordInput, TextInputEditText captchaInput, LinearLayout buttonContainer, TextInputLayout emailLayout, TextInputLayout passwordLayout, TextInputLayout captchaLayout) {
        this.root = root;
        this.logo = logo;
        this.submitButton = submitButton;
        this.usernameInput = usernameInput;
        this.passwordInput = passwordInput;
        this.captchaInput = captchaInput;
    }

}
