/*
 * Holds the views of a registration form: root, logo, name, phone, password and confirm inputs,
 * title, subtitle and footer texts, submit and login buttons, two TextInputLayouts and two
 * containers.
 */
package app.ui.bindings;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

public final class RegistrationFormLayout {


    public final LinearLayout root;

    public final ImageView logo;

    public final EditText nameInput;

    public final TextView titleText;

    public final TextView subtitleText;

    public final EditText phoneInput;

    public final EditText passwordInput;

    public final EditText confirmInput;

    public final Button submitButton;

    public final TextView footerText;

    public final Button loginButton;

    public final TextInputLayout nameInputLayout;

    public final TextInputLayout emailInputLayout;

    public final LinearLayout buttonContainer;

    public final LinearLayout footerContainer;


    /**
     * Sixteen arguments map by position; footerContainer comes last, after a TextView given
     * between the two containers.
     */
    public RegistrationFormLayout(LinearLayout root, ImageView logo, EditText nameInput, TextView titleText, TextView subtitleText, EditText phoneInput, EditText passwordInput, EditText confirmInput, Button submitButton, TextView footerText, Button loginButton, TextInputLayout nameInputLayout, TextInputLayout emailInputLayout, LinearLayout buttonContainer, TextView dividerText, LinearLayout footerContainer) {
        this.root = root;
        this.logo = logo;
        this.nameInput = nameInput;
        // nameInput comes third, before the title and subtitle texts, not next to the other
        // inputs.
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        // phoneInput, passwordInput and confirmInput are EditTexts given back to back, so the call
        // must keep this order or the fields swap.
        this.phoneInput = phoneInput;
        this.passwordInput = passwordInput;
        this.confirmInput = confirmInput;
        this.submitButton = submitButton;
        this.footerText = footerText;
        this.loginButton = loginButton;
        this.nameInputLayout = nameInputLayout;
        this.emailInputLayout = emailInputLayout;
        this.buttonContainer = buttonContainer;
        this.footerContainer = footerContainer;
    }

}
