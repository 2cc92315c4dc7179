// Stand-in for Room's RoomDatabase (androidx.room), over the platform's android.database.sqlite. The database
// file is opened (and its tables created) on first use, which must be off the main thread.
package d.t;

import android.content.Context;
import android.os.Looper;

public abstract class e_2 {

    /** mOpenHelper, made by createOpenHelper */
    public volatile d.v.a.c_2 c;
    public d_2 invalidationTracker;

    /** createOpenHelper(configuration) */
    public abstract d.v.a.c_2 d(d.t.a configuration);

    /** createInvalidationTracker() */
    public abstract d_2 c();

    void init(d.t.a configuration) {
        invalidationTracker = c();
        c = d(configuration);
    }

    /** assertNotMainThread(): database work would block the UI on the main thread. */
    public void a() {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    /** beginTransaction() */
    public void b() {
        a();
        c.a().beginTransaction();
    }

    /** setTransactionSuccessful() */
    public void g() {
        c.a().setTransactionSuccessful();
    }

    /** endTransaction() */
    public void e() {
        c.a().endTransaction();
    }

    public d.v.a.f.e_2 compileStatement(String sql) {
        a();
        return c.a().compileStatement(sql);
    }

    /** RoomDatabase.Builder: what Room.databaseBuilder(context, klass, name) returns. */
    public static class a<T extends e_2> {
        private final Context context;
        private final Class<T> klass;
        private final String name;
        /** mRequireMigration; false = fallbackToDestructiveMigration() */
        public boolean f_4 = true;

        public a(Context context, Class<T> klass, String name) {
            this.context = context;
            this.klass = klass;
            this.name = name;
        }

        /** build(): makes the generated <klass>_Impl and gives it its open helper. */
        public T a() {
            T database;
            try {
                database = klass.cast(Class.forName(klass.getName() + "_Impl", true, klass.getClassLoader())
                        .getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create the implementation of " + klass.getName(), e);
            }
            database.init(new d.t.a(new d.v.a.f.c_2(), context, name, f_4));
            return database;
        }
    }
}
