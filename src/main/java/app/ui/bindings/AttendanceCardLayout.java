/*
 * Holds the views of one attendance card so code can reach them without repeated lookups. Every
 * field is final and set only in the constructor, so an instance always points at the same views.
 */
package app.ui.bindings;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class AttendanceCardLayout {


    public final LinearLayout root;

    public final TextView dateText;

    public final ImageView icon;

    public final TextView inTimeText;

    public final TextView outTimeText;

    public final TextView statusText;

    public final TextView hoursText;

    public final TextView remarksText;


    /**
     * Arguments are matched by position; swapping two TextViews compiles but binds the wrong
     * views, so callers must keep this order.
     */
    public AttendanceCardLayout(LinearLayout root, TextView dateText, ImageView icon, TextView inTimeText, TextView outTimeText, TextView statusText, TextView hoursText, TextView dayNameText, TextView remarksText) {
        this.root = root;
        this.dateText = dateText;
        this.icon = icon;
        this.inTimeText = inTimeText;
        this.outTimeText = outTimeText;
        this.statusText = statusText;
        this.hoursText = hoursText;
        this.remarksText = remarksText;
    }

}
