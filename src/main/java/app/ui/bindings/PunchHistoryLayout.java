/*
 * Holds the views of a punch screen: root, two icons, an action button, three cards, title and
 * subtitle texts, two radio buttons, a circular avatar and five labels.
 */
package app.ui.bindings;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PunchHistoryLayout {


    public final LinearLayout root;

    public final ImageView icon;

    public final Button actionButton;

    public final CardView card1;

    public final TextView titleText;

    public final TextView subtitleText;

    public final RadioButton radio1;

    public final ImageView icon2;

    public final TextView label1;

    public final CardView card2;

    public final TextView label2;

    public final RadioButton radio2;

    public final CircleImageView avatar;

    public final CardView card3;

    public final TextView label3;

    public final TextView label4;

    public final TextView label5;


    /**
     * The constructor takes twenty-three views, many of them plain TextViews, so only argument
     * order ties each view to its field.
     */
    public PunchHistoryLayout(LinearLayout root, ImageView icon, Button actionButton, CardView card1, TextView titleText, TextView subtitleText, RadioGroup radioGroup, RadioButton radio1, TextView radioLabel, ImageView icon2, RelativeLayout buttonRow, TextView label, CardView card2, TextView hidden, TextView label2, RadioButton radio2, CircleImageView avatar, CardView card3, TextView location, RelativeLayout statusRow, TextView punchTypeText, TextView punchTimeText, TextView punchDateText) {
        this.root = root;
        this.icon = icon;
        this.actionButton = actionButton;
        this.card1 = card1;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.radio1 = radio1;
        this.icon2 = icon2;
        // label1 is filled from the twelfth argument, label.
        this.label1 = label;
        this.card2 = card2;
        this.label2 = label2;
        this.radio2 = radio2;
        this.avatar = avatar;
        this.card3 = card3;
        // label3, label4 and label5 take the nineteenth, twenty-first and twenty-third arguments:
        // location, punchTypeText and punchDateText.
        this.label3 = location;
        this.label4 = punchTypeText;
        this.label5 = punchDateText;
    }

}
