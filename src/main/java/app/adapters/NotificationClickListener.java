/*
 * Handles a tap on a notification's close icon. It finds the entity at the holder's current
 * position and hands it, with that position, to a NotificationDeleteTask on the activity's
 * executor, so the delete runs there instead of inside the click.
 */
package app.adapters;

import android.view.View;

import apps.janshakti.allactivities.NotificationsActivity;

import app.actions.NotificationActionsImpl;
import app.actions.NotificationDeleteTask;
import app.db.entity.NotificationEntity;

/**
 * Enables deletion of notifications after user dismisses them.
 */
public final class NotificationClickListener implements View.OnClickListener {

    public final NotificationAdapter adapter;
    public final NotificationAdapter.NotificationViewHolder holder;

    public NotificationClickListener(NotificationAdapter adapter, NotificationAdapter.NotificationViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        // getAdapterPosition is read at click time, so it reflects removals made since the row was
        // bound; a row being removed can report -1 (NO_POSITION).
        NotificationEntity notification = adapter.items.get(holder.getAdapterPosition());
        int position = holder.getAdapterPosition();
        // This works only when the adapter was built with a NotificationActionsImpl; any other
        // listener makes the cast throw ClassCastException.
        NotificationsActivity activity = ((NotificationActionsImpl) adapter.listener).activity;
        activity.executor.execute(new NotificationDeleteTask(activity, notification, position));
    }
}
