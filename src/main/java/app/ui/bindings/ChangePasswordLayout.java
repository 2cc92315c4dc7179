/*
 * Holds the views of a change-password form: the scrolling root, a title, submit and cancel
 * buttons, the old and new password inputs with their TextInputLayout wrappers, a container and an
 * error text. The old password input is a Material TextInputEditText while the new one is an
 * AppCompatEditText, so code that reads both must stick to the shared EditText API.
 */
package app.ui.bindings;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ChangePasswordLayout {


    public final ScrollView scrollView;

    public final TextView titleText;

    public final Button submitButton;

    public final TextInputEditText oldPasswordInput;

    public final AppCompatEditText newPasswordInput;

    public final LinearLayout container;

    public final Button cancelButton;

    public final TextInputLayout oldPasswordLayout;

    public final TextInputLayout newPasswordLayout;

    public final TextView errorText;


    /**
     * Each argument goes into the field of the same name, in parameter order; the two Buttons and
     * the two TextInputLayouts share types, so swapping either pair at a call site still compiles.
     */
    public ChangePasswordLayout(ScrollView scrollView, TextView titleText, Button submitButton, TextInputEditText oldPasswordInput, AppCompatEditText newPasswordInput, LinearLayout container, Button cancelButton, TextInputLayout oldPasswordLayout, TextInputLayout newPasswordLayout, TextView errorText) {
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.submitButton = submitButton;
        this.oldPasswordInput = oldPasswordInput;
        this.newPasswordInput = newPasswordInput;
        this.container = container;
        this.cancelButton = cancelButton;
        this.oldPasswordLayout = oldPasswordLayout;
        this.newPasswordLayout = newPasswordLayout;
        this.errorText = errorText;
    }

}
