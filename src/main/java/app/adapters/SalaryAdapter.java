/*
 * Shows salary payment records in a RecyclerView, one row per DataItem. Each row turns the numeric
 * month into a short name followed by the year, formats the paid, EPF and ESI amounts as rupee
 * currency, and shows the two reference numbers as given. All numeric fields arrive as strings and
 * are parsed during binding. Each bind attaches a SalaryClickListener to the whole row.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apps.janshakti.R;
import apps.janshakti.model.salary_model.DataItem;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.List;

public class SalaryAdapter extends RecyclerView.Adapter {

    public final List<DataItem> items;
    public SalaryActions listener;
    /**
     * Starts from the device locale's currency format. The constructor then switches it to INR
     * with at most two fraction digits, so grouping and separators still follow the locale, and
     * 1234.567 is rounded to 1234.57.
     */
    public NumberFormat formatter = NumberFormat.getCurrencyInstance();
    /**
     * Indexed by month minus one, so "1" maps to "Jan" and "12" maps to "Dec".
     */
    public String[] monthNames = {"Jan", "Feb", "Mar", "Apr", "May", "Jun",
            "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

    public SalaryAdapter(List<DataItem> items, SalaryActions listener) {

        this.items = items;
        this.listener = listener;
        formatter.setMaximumFractionDigits(2);
        formatter.setCurrency(Currency.getInstance("INR"));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderView, int position) {
        SalaryViewHolder holder = ((SalaryViewHolder) holderView);
        // Example: month "3" gives "Mar", then a space and the year. A month outside 1 to 12
        // throws ArrayIndexOutOfBoundsException, and non-numeric text throws
        // NumberFormatException.
        String amount = monthNames[Integer.parseInt(items.get(position).getMonth()) - 1] +
                " " + items.get(position).getYear();
        holder.dateView.setText(amount);
        // Each amount is parsed with Double.parseDouble, so empty or non-numeric text throws
        // NumberFormatException and null throws NullPointerException during bind.
        holder.amountView.setText(formatter.format(Double.parseDouble(items.get(position).getAmountPaidtoOutsource())));
        holder.epfAmountView.setText(formatter.format(Double.parseDouble(items.get(position).getEpfAmount())));
        holder.esicAmountView.setText(formatter.format(Double.parseDouble(items.get(position).getEsiAmount())));
        // The two reference numbers are shown without any formatting.
        holder.epfNumberView.setText(items.get(position).getEpftrrnNo());
        holder.esicNumberView.setText(items.get(position).getEsiChallanNo());
        // The row listener is replaced on every bind and keeps the holder, so it finds the
        // position at click time.
        holder.itemView.setOnClickListener(new SalaryClickListener(this, holder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.salary_item, parent, false);
        return new SalaryViewHolder(view);
    }

    public static class SalaryViewHolder extends RecyclerView.ViewHolder {

        public TextView amountView;
        public TextView epfAmountView;
        public TextView esicAmountView;
        public TextView epfNumberView;
        public TextView esicNumberView;
        public TextView dateView;

        public SalaryViewHolder(View view) {
            super(view);

            amountView = view.findViewById(R.id.amount_tv);
            epfAmountView = view.findViewById(R.id.epf_amount_tv);
            esicAmountView = view.findViewById(R.id.esic_amount_tv);
            epfNumberView = view.findViewById(R.id.epf_number_tv);
            esicNumberView = view.findViewById(R.id.esic_number_tv);
            dateView = view.findViewById(R.id.date_tv);
            TextView dayView = view.findViewById(R.id.day_tv);
        }
    }

    /**
     * Empty interface; the listener passed to the constructor is only stored.
     */
    public interface SalaryActions {
    }
}
