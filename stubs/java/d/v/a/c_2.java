// Stand-in for AndroidX SQLite's SupportSQLiteOpenHelper (androidx.sqlite.db).
package d.v.a;

public interface c_2 {

    /** getWritableDatabase(): opens the database, creating or upgrading it through the callback first. */
    b a();

    /** Told when the database is created or its version changes. */
    abstract class Callback {
        public final int version;

        public Callback(int version) {
            this.version = version;
        }

        public abstract void onCreate(b db);

        public abstract void onUpgrade(b db, int oldVersion, int newVersion);
    }
}
