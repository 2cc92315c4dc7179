/*
 * Lists stored notifications in a RecyclerView, showing each entity's title and message with a
 * close icon. Each bind attaches a NotificationClickListener to the icon. That listener uses the
 * holder's current position, and the listener given here, to start deletion on the activity's
 * executor. The items list is shared with the caller, so removals made elsewhere show only once
 * the adapter is notified.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apps.janshakti.R;

import app.db.entity.NotificationEntity;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter {

    public List<NotificationEntity> items;
    /**
     * This must be a NotificationActionsImpl, because NotificationClickListener casts it to that
     * class to reach the activity.
     */
    public NotificationActions listener;

    public NotificationAdapter(List<NotificationEntity> items, NotificationActions listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderView, int position) {
        NotificationViewHolder holder = ((NotificationViewHolder) holderView);
        holder.titleView.setText(items.get(position).title);
        holder.messageView.setText(items.get(position).message);

        // A new listener is set on each bind. It keeps the holder rather than the position, so a
        // click finds the row's position at click time, even after earlier rows were removed.
        holder.closeView.setOnClickListener(new NotificationClickListener(this, holder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.notification_item, parent, false);
        return new NotificationViewHolder(view);
    }

    public static class NotificationViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView messageView;
        public ImageView closeView;

        public NotificationViewHolder(View view) {
            super(view);

            titleView = view.findViewById(R.id.title_tv);
            messageView = view.findViewById(R.id.message_tv);
            closeView = view.findViewById(R.id.close_iv);
        }
    }

    /**
     * Empty interface; an implementation is passed only so the click listener can get the activity
     * back from it.
     */
    public interface NotificationActions {
    }
}
