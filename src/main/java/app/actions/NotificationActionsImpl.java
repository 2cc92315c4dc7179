/*
 * Holds the NotificationsActivity for a NotificationAdapter. NotificationClickListener casts the
 * adapter's listener to this class to reach the activity's executor and data.
 */
package app.actions;

import apps.janshakti.allactivities.NotificationsActivity;

import app.adapters.NotificationAdapter;

/**
 * Implementation of notification listener interface.
 */
public final class NotificationActionsImpl implements NotificationAdapter.NotificationActions {

    public final NotificationsActivity activity;

    public NotificationActionsImpl(NotificationsActivity activity) {
        this.activity = activity;
    }
}
