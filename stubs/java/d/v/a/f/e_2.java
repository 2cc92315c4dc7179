// Stand-in for AndroidX SQLite's FrameworkSQLiteStatement: a compiled platform statement.
package d.v.a.f;

import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteStatement;

public final class e_2 {

    /** the program, for binding (FrameworkSQLiteProgram.mDelegate) */
    public final SQLiteProgram a;
    /** the statement, for executing (mDelegate) */
    public final SQLiteStatement b;

    public e_2(SQLiteStatement statement) {
        this.a = statement;
        this.b = statement;
    }
}
