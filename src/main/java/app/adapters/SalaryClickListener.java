package app.adapters;

import android.view.View;

import apps.janshakti.model.salary_model.DataItem;

/**
 * Click listener for a salary row.
 */
public final class SalaryClickListener implements View.OnClickListener {

    /**
     * The adapter and holder are kept so the clicked row is resolved at click time rather than at
     * bind time.
     */
    public final SalaryAdapter adapter;
    public final SalaryAdapter.SalaryViewHolder holder;

    public SalaryClickListener(SalaryAdapter adapter, SalaryAdapter.SalaryViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        // the clicked item is looked up but not used further
        DataItem item = adapter.items.get(holder.getAdapterPosition());
    }
}
