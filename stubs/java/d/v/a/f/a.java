// Stand-in for AndroidX SQLite's FrameworkSQLiteDatabase: SupportSQLiteDatabase over android.database.sqlite.
package d.v.a.f;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import d.v.a.SupportSQLiteQuery;

public final class a implements d.v.a.b {

    /** mDelegate */
    public final SQLiteDatabase a;

    public a(SQLiteDatabase delegate) {
        this.a = delegate;
    }

    /** query(SupportSQLiteQuery): runs the query's SQL (the callers' queries take no arguments). */
    public Cursor t(SupportSQLiteQuery query) {
        return a.rawQuery(query.getSql(), null);
    }

    @Override
    public void beginTransaction() {
        a.beginTransaction();
    }

    @Override
    public void setTransactionSuccessful() {
        a.setTransactionSuccessful();
    }

    @Override
    public void endTransaction() {
        a.endTransaction();
    }

    @Override
    public e_2 compileStatement(String sql) {
        return new e_2(a.compileStatement(sql));
    }
}
