/*
 * Reads every row of the notification table through the activity's DAO and turns the id, title and
 * message columns into NotificationEntity objects. The list is stored on the activity in reverse
 * of cursor order. A new NotificationAdapter is then built over it with a NotificationActionsImpl,
 * and a NotificationsAdapterRunnable is posted to the activity's handler to attach it. The query
 * runs on whatever thread calls run(), while attaching the adapter is deferred to the handler.
 */
package app.actions;

import android.database.Cursor;

import apps.janshakti.allactivities.NotificationsActivity;

import app.adapters.NotificationAdapter;
import app.db.dao.NotificationDaoImpl;
import app.db.entity.NotificationEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public final class NotificationsLoadRunnable implements Runnable {
	public final NotificationsActivity activity;
	@Override
	public final void run(){
		NotificationsActivity activity = this.activity;
		// The cast fails with ClassCastException if the activity holds another DAO type;
		// requireNonNull stops a null DAO before any database work.
		NotificationDaoImpl dao = (NotificationDaoImpl) activity.notificationDao;
		Objects.requireNonNull(dao);
		// Reuse a pooled query object if one is available, otherwise create a new one
		TreeMap<Integer, d.t.g_2> pool = d.t.g_2.i;
		d.t.g_2 query;
		acquire: {
			synchronized (pool) {
				// ceilingEntry(0) picks the entry with the smallest key at or above 0; it is
				// removed while the lock is held, so two threads cannot take the same object.
				Map.Entry<Integer, d.t.g_2> entry = pool.ceilingEntry(0);
				if (entry != null) {
					pool.remove(entry.getKey());
					query = entry.getValue();
					query.a = "Select * from notification";
					query.h = 0;
					break acquire;
				}
			}
			// Reached only when the pool had no entry; the object is created outside the lock.
			query = new d.t.g_2(0);
			query.a = "Select * from notification";
			query.h = 0;
		}
		d.t.e_2 __db = dao.database;
		__db.a();
		Cursor _cursor = ((d.v.a.f.a) ((d.v.a.f.b) __db.c).a()).t(query);
		List<NotificationEntity> data;
		try {
			int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
			int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
			int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
			// getCount() sizes the list to the row count up front.
			data = new ArrayList<>(_cursor.getCount());
			while (_cursor.moveToNext()) {
				NotificationEntity item;
				String title = _cursor.getString(_cursorIndexOfTitle);
				String message = _cursor.getString(_cursorIndexOfMessage);
				item = new NotificationEntity(title, message);
				item.id = _cursor.getInt(_cursorIndexOfId);
				data.add(item);
			}
		} finally {
			// Runs even if a column lookup throws, for example when a column is missing, so the
			// cursor is always closed.
			_cursor.close();
			query.u();
		}
		// The list is assigned before it is reversed, so the activity sees the reversed order:
		// rows read as 1, 2, 3 end up as 3, 2, 1.
		activity.notifications = data;
		Collections.reverse(data);
		activity.adapter = new NotificationAdapter(activity.notifications, new NotificationActionsImpl(activity));
		activity.handler.post(new NotificationsAdapterRunnable(activity));
	}
	public NotificationsLoadRunnable(NotificationsActivity activity) {
		this.activity = activity;
	}
}
