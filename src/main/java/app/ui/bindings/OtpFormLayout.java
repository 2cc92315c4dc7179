/*
 * Holds the views of an OTP entry form: root, icon, title, left and right icons, a message, the
 * OTP input, a hint, a progress bar, a submit button and a resend text.
 */
package app.ui.bindings;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class OtpFormLayout {


    public final LinearLayout root;

    public final ImageView icon;

    public final TextView titleText;

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final TextView messageText;

    public final EditText otpInput;

    public final TextView hintText;

    public final ProgressBar progressBar;

    public final Button submitButton;

    public final TextView resendText;


    /**
     * Arguments map by position; rightIcon is the sixth, after a TextView given between the two
     * icons, and the TextViews after it must keep their order, since a swap still compiles.
     */
    public OtpFormLayout(LinearLayout root, ImageView icon, TextView titleText, ImageView leftIcon, TextView dividerText, ImageView rightIcon, TextView messageText, EditText otpInput, TextView hintText, ProgressBar progressBar, Button submitButton, TextView resendText) {
        this.root = root;
        this.icon = icon;
        this.titleText = titleText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.messageText = messageText;
        this.otpInput = otpInput;
        this.hintText = hintText;
        this.progressBar = progressBar;
        this.submitButton = submitButton;
        this.resendText = resendText;
    }

}
