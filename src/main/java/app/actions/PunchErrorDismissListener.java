/*
 * Stateless dialog button handler that only dismisses the dialog it was clicked in, so the static
 * INSTANCE can be shared.
 */
package app.actions;

import android.content.DialogInterface;

public final class PunchErrorDismissListener implements DialogInterface.OnClickListener {

    public static final PunchErrorDismissListener INSTANCE = new PunchErrorDismissListener();

    @Override
    public final void onClick(DialogInterface a2, int n) {
        a2.dismiss();
    }
}
