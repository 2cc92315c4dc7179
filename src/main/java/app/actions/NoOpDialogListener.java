/*
 * Shared singleton implementation of SalaryAdapter.SalaryActions that declares no methods of its
 * own.
 */
package app.actions;

import app.adapters.SalaryAdapter;

public final class NoOpDialogListener implements SalaryAdapter.SalaryActions {

    public static final NoOpDialogListener INSTANCE = new NoOpDialogListener();
}
