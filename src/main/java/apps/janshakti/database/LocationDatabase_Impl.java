/*
 * Concrete database class with three jobs: d builds the open helper, c lists the office_location,
 * attendance and notification tables, and locationDao hands out one shared NotificationDaoImpl.
 */
package apps.janshakti.database;

import android.content.Context;

import app.db.dao.NotificationDao;
import app.db.dao.NotificationDaoImpl;

import d.t.f_2;

import java.util.Objects;

public final class LocationDatabase_Impl extends LocationDatabase {
  /**
   * Volatile so a thread reading it outside the lock sees a fully built DAO, not a
   * half-initialised one.
   */
  public volatile NotificationDao dao;

  @Override
  public d.v.a.c_2 d(final d.t.a config) {
    final f_2 _openCallback = new f_2(config, new f_2.a(2) {
      // Runs on first creation: makes the three data tables and the room_master_table row, whose
      // hash matches the first string passed to f_2.
      @Override
      public void a(d.v.a.b _db) {
        ((d.v.a.f.a) _db).a.execSQL("CREATE TABLE IF NOT EXISTS `office_location` (`id` INTEGER NOT NULL, `lat` TEXT, `lng` TEXT, PRIMARY KEY(`id`))");
        final d.v.a.f.a _db_1 = (d.v.a.f.a) _db;
        _db_1.a.execSQL("CREATE TABLE IF NOT EXISTS `attendance` (`id` INTEGER NOT NULL, `type` TEXT, `user_id` TEXT, `image` TEXT, `lat` TEXT, `lng` TEXT, `date_time` TEXT, `department_id` TEXT, PRIMARY KEY(`id`))");
        _db_1.a.execSQL("CREATE TABLE IF NOT EXISTS `notification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `message` TEXT)");
        _db_1.a.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db_1.a.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"5360b2f57ba9c026772f4aa6638df0f9\")");
      }

    }, "5360b2f57ba9c026772f4aa6638df0f9", "ad2d572206fcde6d593db5045ec1747b");
    final Context context = config.b;
    final String name = config.c;
    // Fails early with a clear message instead of passing a null context to the helper.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    Objects.requireNonNull((d.v.a.f.c_2) config.a);
    return new d.v.a.f.b(context, name, _openCallback);
  }

  @Override
  public d.t.d_2 c() {
    return new d.t.d_2(this, "office_location","attendance","notification");
  }

  @Override
  public NotificationDao locationDao() {
    // Double-checked locking: the fast path skips synchronisation once the DAO exists, and the
    // second check inside the lock stops two racing threads from each building one.
    if (dao != null) {
      return dao;
    } else {
      synchronized(this) {
        if(dao == null) {
          dao = new NotificationDaoImpl(this);
        }
        return dao;
      }
    }
  }
}
