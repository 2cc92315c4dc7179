/*
 * Runnable that writes one OfficeLocation through the DAO returned by the splash activity's
 * database.
 */
package app.actions;

import apps.janshakti.allactivities.SplashActivity;

import app.db.dao.NotificationDaoImpl;
import app.db.entity.OfficeLocation;

/**
 * Task that inserts the given record into the database.
 */
public final class SplashDatabaseTask implements Runnable {

    public final SplashActivity activity;
    /**
     * The OfficeLocation record that is handed to the insertion adapter.
     */
    public final OfficeLocation repository;

    public SplashDatabaseTask(SplashActivity activity, OfficeLocation repository) {
        this.activity = activity;
        this.repository = repository;
    }

    @Override
    public void run() {
        NotificationDaoImpl dao = (NotificationDaoImpl) activity.database.locationDao();
        // The insert and the g() call sit between b() and e(). The finally block makes e() run
        // even when the insert throws, and in that case g() is skipped.
        dao.database.b();
        try {
            dao.officeLocationInsertionAdapter.f(repository);
            dao.database.g();
        } finally {
            dao.database.e();
        }
    }
}
