/*
 * Keeps one shared database object for the process: getInstance builds it on the first call under
 * the name janshakti_dbs and returns that same object on every later call, while subclasses supply
 * the DAO.
 */
package apps.janshakti.database;

import android.content.Context;

import app.db.dao.NotificationDao;

import d.t.e_2;

public abstract class LocationDatabase extends e_2 {
    public static LocationDatabase instance;
    public abstract NotificationDao locationDao();
    public static synchronized LocationDatabase getInstance(Context context)
    {
        if (instance==null)
        {
            // The application context is used so the cached static instance does not keep a
            // short-lived context such as an Activity alive.
            Context applicationContext = context.getApplicationContext();
            e_2.a builder = new e_2.a<>(applicationContext,
                    LocationDatabase.class,
                    "janshakti_dbs");
            // no migration required: fall back to recreating the database
            builder.f_4 = false;
            instance = (LocationDatabase) builder.a();
        }
        return instance;
    }
}
