/*
 * Holds the database and three statement helpers built from it: an insert-or-replace for
 * notification rows, an insert-or-replace for office_location rows, and a delete by id for
 * notifications. Each helper returns its SQL from c(), and the two insert helpers bind an entity's
 * fields to the placeholders in e().
 */
package app.db.dao;

import d.t.c_2;
import d.t.e_2;

import app.db.entity.NotificationEntity;
import app.db.entity.OfficeLocation;

public final class NotificationDaoImpl implements NotificationDao {

	public final e_2 database;

    public final c_2 insertionAdapter;

    public final c_2 officeLocationInsertionAdapter;

    public final d.t.b deleteAdapter;

	public NotificationDaoImpl(e_2 database) {
		this.database = database;
		insertionAdapter = new c_2(database) {
			@Override
			public void e(d.v.a.f.e_2 statement, Object obj) {
				NotificationEntity n = (NotificationEntity) obj;
				long rowId = n.id;
				// An id of 0, the int default, is turned into NULL by nullif in the SQL, so a new
				// entity is stored without a fixed id; any other id, say 5, is stored as given,
				// and OR REPLACE overwrites a conflicting row.
				statement.a.bindLong(1, rowId);
				// Placeholders are 1-based in column order id, title, message, and null strings go
				// through bindNull.
				if (n.title == null) {
					statement.a.bindNull(2);
				} else  {
					statement.a.bindString(2, n.title);
				}
				if (n.message == null) {
					statement.a.bindNull(3);
				} else  {
					statement.a.bindString(3, n.message);
				}
			}

			@Override
			public String c() {
				return "INSERT OR REPLACE INTO `notification`(`id`,`title`,`message`) VALUES (nullif(?, 0),?,?)";
			}
		};
		officeLocationInsertionAdapter = new c_2(database) {
			@Override
			public void e(d.v.a.f.e_2 statement, Object obj) {
				OfficeLocation officeLocation = (OfficeLocation) obj;
				long rowId = officeLocation.id;
				// Unlike the notification insert, this SQL has no nullif, so an id of 0 is written
				// as 0.
				statement.a.bindLong(1,rowId);
				if (officeLocation.lat == null) {
					statement.a.bindNull(2);
				} else  {
					statement.a.bindString(2,officeLocation.lat);
				}
				if (officeLocation.lng == null) {
					statement.a.bindNull(3);
				} else  {
					statement.a.bindString(3,officeLocation.lng);
				}
			}
		@Override
			public String c() {
				return "INSERT OR REPLACE INTO `office_location`(`id`,`lat`,`lng`) VALUES (?,?,?)";
			}
		};
		// Only the SQL is supplied here; it deletes the notification row whose id matches the
		// bound value.
		deleteAdapter = new d.t.b<NotificationEntity>(database) {
			@Override
			public String c() {
				return "DELETE FROM `notification` WHERE `id` = ?";
			}
		};
	}
}
