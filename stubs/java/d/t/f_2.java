// Stand-in for Room's RoomOpenHelper (androidx.room): the open-helper callback that creates the tables through
// the generated Delegate, and on a version change with no migration drops and recreates them (or fails when
// migration is required). The identity hashes are kept but not checked.
package d.t;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class f_2 extends d.v.a.c_2.Callback {

    private final d.t.a configuration;
    private final a delegate;
    public final String identityHash;
    public final String legacyHash;

    public f_2(d.t.a configuration, a delegate, String identityHash, String legacyHash) {
        super(delegate.version);
        this.configuration = configuration;
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    @Override
    public void onCreate(d.v.a.b db) {
        delegate.a(db);
    }

    @Override
    public void onUpgrade(d.v.a.b db, int oldVersion, int newVersion) {
        if (configuration.requireMigration) {
            throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion
                    + " was required but not found.");
        }
        SQLiteDatabase sqlite = ((d.v.a.f.a) db).a;
        List<String> tables = new ArrayList<>();
        try (Cursor cursor = sqlite.rawQuery("SELECT name FROM sqlite_master WHERE type = ? AND name NOT GLOB ? AND name <> ?",
                new String[] {"table", "sqlite_*", "android_metadata"})) {
            while (cursor.moveToNext()) {
                tables.add(cursor.getString(0));
            }
        }
        for (String table : tables) {
            sqlite.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
        delegate.a(db);
    }

    /** RoomOpenHelper.Delegate: the schema of one database version. */
    public abstract static class a {
        public final int version;

        public a(int version) {
            this.version = version;
        }

        /** createAllTables(db) */
        public abstract void a(d.v.a.b db);
    }
}
