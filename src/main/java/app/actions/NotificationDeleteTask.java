package app.actions;

import apps.janshakti.allactivities.NotificationsActivity;

import app.db.dao.NotificationDaoImpl;
import app.db.entity.NotificationEntity;

/**
 * Task that deletes a notification from the database and removes it from the list.
 */
public final class NotificationDeleteTask implements Runnable {

    public final NotificationsActivity activity;
    public final NotificationEntity notification;
    public final int position;

    public NotificationDeleteTask(NotificationsActivity activity, NotificationEntity notification, int position) {
        this.activity = activity;
        this.notification = notification;
        this.position = position;
    }

    @Override
    public void run() {
        // This cast assumes the activity's dao is NotificationDaoImpl, so its database and shared
        // delete statement can be used directly.
        NotificationDaoImpl dao = (NotificationDaoImpl) activity.notificationDao;
        // delete the row by id inside a transaction, then release the shared statement
        dao.database.b();
        try {
            d.t.h_2 statement = dao.deleteAdapter;
            d.v.a.f.e_2 compiled = statement.a();
            try {
                compiled.a.bindLong(1, notification.id);
                compiled.b.executeUpdateDelete();
            } catch (Throwable e) {
                statement.d(compiled);
                throw e;
            }
            if (compiled == statement.c) {
                statement.a.set(false);
            }
            dao.database.g();
        } finally {
            dao.database.e();
        }
        // This is reached only if the delete did not throw. On failure, the in-memory list and the
        // screen stay unchanged.
        // The list and the screen update are posted through the activity's handler, not run on
        // this executor thread.
        activity.handler.post(() -> activity.notifications.remove(notification));
        activity.handler.post(new NotificationInsertedRunnable(activity, position));
    }
}
