/*
 * Holds the views of a profile details screen: scroll root, logo, action button, first name, last
 * name and email inputs, a circular avatar and five LinearLayout rows.
 */
package app.ui.bindings;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileDetailsLayout {


    public final ScrollView scrollView;

    public final ImageView logo;

    public final Button actionButton;

    public final TextInputEditText firstNameInput;

    public final TextInputEditText lastNameInput;

    public final TextInputEditText emailInput;

    public final LinearLayout row1;

    public final CircleImageView avatar;

    public final LinearLayout row2;

    public final LinearLayout row3;

    public final LinearLayout row4;

    public final LinearLayout row5;


    public ProfileDetailsLayout(ScrollView scrollView, ImageView logo, Button actionButton, LinearLayout actionContainer, TextInputEditText firstNameInput, TextInputEditText lastNameInput, TextInputEditText emailInput, LinearLayout emergencyContainer, CircleImageView avatar, LinearLayout statusContainer, LinearLayout statusRow, LinearLayout row3, LinearLayout row4, LinearLayout row5, TextInputLayout passwordLayout, TextInputLayout confirmLayout, TextInputLayout emailLayout) {
        this.scrollView = scrollView;
        this.logo = logo;
        this.actionButton = actionButton;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.emailInput = emailInput;
        // row1 is filled from the eighth argument, emergencyContainer.
        this.row1 = emergencyContainer;
        this.avatar = avatar;
        // row2 comes from statusRow, the eleventh argument, not from statusContainer just before
        // it; both are LinearLayouts, so swapping them at a call site compiles.
        this.row2 = statusRow;
        this.row3 = row3;
        this.row4 = row4;
        this.row5 = row5;
    }

}
