// Stand-in for AndroidX SQLite's FrameworkSQLiteOpenHelper: a platform SQLiteOpenHelper that tells the
// SupportSQLiteOpenHelper.Callback when the database is created or upgraded.
package d.v.a.f;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class b implements d.v.a.c_2 {

    private final SQLiteOpenHelper helper;

    public b(Context context, String name, final Callback callback) {
        helper = new SQLiteOpenHelper(context, name, null, callback.version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                callback.onCreate(new a(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                callback.onUpgrade(new a(db), oldVersion, newVersion);
            }
        };
    }

    @Override
    public d.v.a.b a() {
        return new a(helper.getWritableDatabase());
    }
}
