/*
 * Stateless dialog button handler that only dismisses the dialog it was clicked in, so the static
 * INSTANCE can be shared.
 */
package app.actions;

import android.content.DialogInterface;

public final class BaseDismissListener implements DialogInterface.OnClickListener {

    public static final BaseDismissListener INSTANCE = new BaseDismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
