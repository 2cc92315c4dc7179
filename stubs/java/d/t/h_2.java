// Stand-in for Room's SharedSQLiteStatement (androidx.room): one compiled statement reused by one user at a time.
package d.t;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class h_2 {

    /** mLock: set while the cached statement is handed out */
    public final AtomicBoolean a = new AtomicBoolean(false);
    public final e_2 database;
    /** mStmt: the cached statement */
    public volatile d.v.a.f.e_2 c;

    public h_2(e_2 database) {
        this.database = database;
    }

    /** createQuery() */
    public abstract String c();

    /** acquire(): the cached statement, or a fresh one while the cached one is in use. Not on the main thread. */
    public d.v.a.f.e_2 a() {
        database.a();
        if (!a.compareAndSet(false, true)) {
            return database.compileStatement(c());
        }
        if (c == null) {
            c = database.compileStatement(c());
        }
        return c;
    }

    /** release(statement) */
    public void d(d.v.a.f.e_2 statement) {
        if (statement == c) {
            a.set(false);
        }
    }
}
