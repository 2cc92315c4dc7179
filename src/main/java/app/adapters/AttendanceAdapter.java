/*
 * Shows attendance records in a RecyclerView, one card per DataItem with its date and type. Cards
 * whose type is exactly "In" get one fixed background colour, and all others get a second colour.
 * The adapter keeps the list reference it was given, so changes to that list show only after the
 * adapter is notified.
 */
package app.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import apps.janshakti.R;
import apps.janshakti.model.attendance_list_model.DataItem;

import java.util.List;

public class AttendanceAdapter extends RecyclerView.Adapter {

    public final List<DataItem> items;

    public AttendanceAdapter(List<DataItem> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderView, int position) {
        AttendanceViewHolder holder = ((AttendanceViewHolder) holderView);
        // Rows are read through holder.getAdapterPosition(), which matches the position argument
        // during a normal bind.
        holder.dateView.setText(items.get(holder.getAdapterPosition()).getAttendanceDate());
        holder.typeView.setText(items.get(holder.getAdapterPosition()).getAttendanceType());
        // The comparison is case-sensitive and calls equals on the type, so "in" gets the second
        // colour and the type must be non-null.
        if (items.get(holder.getAdapterPosition()).getAttendanceType().equals("In"))
            holder.cardView.setCardBackgroundColor(Color.parseColor("#F7FCF7"));
        else
            holder.cardView.setCardBackgroundColor(Color.parseColor("#FCF6F8"));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself, but the parent is
        // still passed so the XML layout params apply.
        View view = inflater.inflate(R.layout.attendance_item, parent, false);
        return new AttendanceViewHolder(view);
    }

    /**
     * Holds the three views found once per inflated row, so binding does not repeat findViewById.
     */
    public static class AttendanceViewHolder extends RecyclerView.ViewHolder {

        public final TextView dateView;
        public final TextView typeView;
        public CardView cardView;

        public AttendanceViewHolder(View view) {
            super(view);

            dateView = view.findViewById(R.id.date_tv);
            typeView = view.findViewById(R.id.type_tv);
            cardView = view.findViewById(R.id.card);
        }
    }
}
