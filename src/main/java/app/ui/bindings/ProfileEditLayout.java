package app.ui.bindings;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileEditLayout {


    public final ScrollView scrollView;

    public final ImageView backgroundImage;

    public final LinearLayout formContainer;

    public final Button saveButton;

    public final TextInputEditText nameInput;

    public final Button cancelButton;

    public final TextView emailText;

    public final TextView phoneText;

    public final TextView addressText;

    public final CircleImageView avatar;

    public final Button uploadButton;


    /**
     * The thirteen views are taken in a fixed order; uploadButton is always the last argument,
     * after a ProgressBar and a TextInputLayout that follow avatar.
     */
    public ProfileEditLayout(ScrollView scrollView, ImageView backgroundImage, LinearLayout formContainer, Button saveButton, TextInputEditText nameInput, Button cancelButton, TextView emailText, TextView phoneText, TextView addressText, CircleImageView avatar, ProgressBar progressBar, TextInputLayout nameLayout, Button uploadButton) {
        this.scrollView = scrollView;
        this.backgroundImage = backgroundImage;
        this.formContainer = formContainer;
        this.saveButton = saveButton;
        this.nameInput = nameInput;
        this.cancelButton = cancelButton;
        // emailText, phoneText and addressText are three TextViews given back to back, so their
        // order at the call site decides which text each field shows.
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.addressText = addressText;
        this.avatar = avatar;
        this.uploadButton = uploadButton;
    }

}
