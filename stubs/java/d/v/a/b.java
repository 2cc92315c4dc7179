// Stand-in for AndroidX SQLite's SupportSQLiteDatabase (androidx.sqlite.db): the database Room works on.
package d.v.a;

public interface b {

    void beginTransaction();

    void setTransactionSuccessful();

    void endTransaction();

    /** compileStatement(sql): a statement on this database, ready to bind and execute. */
    d.v.a.f.e_2 compileStatement(String sql);
}
