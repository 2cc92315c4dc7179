/*
 * Runnable that tells the activity's adapter one item at the stored position went away, then shows
 * the empty view when the notifications list is empty and hides it otherwise.
 */
package app.actions;

import android.view.View;

import apps.janshakti.allactivities.NotificationsActivity;

public final class NotificationInsertedRunnable implements Runnable {
	public final NotificationsActivity activity;
	public final int position;
	@Override
	public final void run(){
		NotificationsActivity activity = this.activity;
		int position = this.position;
		// Notify the adapter's observers about one item at this position
		activity.adapter.notifyItemRangeRemoved(position, 1);
		// The list size is read after the adapter call, so the caller must have changed the list
		// before posting this runnable.
		if (activity.notifications.size() == 0) {
			activity.emptyView.setVisibility(View.VISIBLE);
		} else {
			activity.emptyView.setVisibility(View.GONE);
		}
	}
	public NotificationInsertedRunnable(NotificationsActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}
}
