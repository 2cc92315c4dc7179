/*
 * Holds the views of a profile header: root, avatar, and TextViews for name, designation,
 * department, location, join date, id and status.
 */
package app.ui.bindings;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ProfileHeaderLayout {


    public final LinearLayout root;

    public final TextView nameText;

    public final TextView designationText;

    public final ImageView avatar;

    public final TextView departmentText;

    public final TextView locationText;

    public final TextView joinDateText;

    public final TextView idText;

    public final TextView statusText;


    /**
     * Eight of the ten arguments are TextViews, so order at the call site is the only check;
     * statusText comes last, after empCodeText.
     */
    public ProfileHeaderLayout(LinearLayout root, TextView nameText, TextView designationText, ImageView avatar, TextView departmentText, TextView locationText, TextView joinDateText, TextView idText, TextView empCodeText, TextView statusText) {
        this.root = root;
        this.nameText = nameText;
        this.designationText = designationText;
        this.avatar = avatar;
        this.departmentText = departmentText;
        this.locationText = locationText;
        this.joinDateText = joinDateText;
        this.idText = idText;
        this.statusText = statusText;
    }

}
