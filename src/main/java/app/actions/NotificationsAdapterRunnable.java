/*
 * Attaches the activity's current adapter to its recycler view and toggles the empty view: hidden
 * when the notifications list holds items, shown when it is null or empty.
 */
package app.actions;

import android.view.View;

import apps.janshakti.allactivities.NotificationsActivity;

import java.util.List;

import app.db.entity.NotificationEntity;

public final class NotificationsAdapterRunnable implements Runnable {
	public final NotificationsActivity activity;
	@Override
	public final void run(){
		NotificationsActivity activity = this.activity;
		activity.recyclerView.setAdapter(activity.adapter);
		List<NotificationEntity> notifications = activity.notifications;
		// The null check covers a list that was never loaded; a list of size 0 also leaves the
		// empty view visible.
		if (notifications != null && notifications.size() != 0) {
			activity.emptyView.setVisibility(View.GONE);
		} else {
			activity.emptyView.setVisibility(View.VISIBLE);
		}
	}
	public NotificationsAdapterRunnable(NotificationsActivity activity) {
		this.activity = activity;
	}
}
