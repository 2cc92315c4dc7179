/*
 * Stateless dialog button handler that only dismisses the dialog it was clicked in, so the static
 * INSTANCE can be shared.
 */
package app.actions;

import android.content.DialogInterface;

public final class BaseDialogDismissListener implements DialogInterface.OnClickListener {

    public static final BaseDialogDismissListener INSTANCE = new BaseDialogDismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
