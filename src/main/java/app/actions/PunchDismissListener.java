/*
 * Stateless dialog button handler that only dismisses the dialog it was clicked in, so the static
 * INSTANCE can be shared.
 */
package app.actions;

import android.content.DialogInterface;

public final class PunchDismissListener implements DialogInterface.OnClickListener {

    public static final PunchDismissListener INSTANCE = new PunchDismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
