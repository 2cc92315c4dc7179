// Stand-in for AndroidX SQLite's SupportSQLiteQuery (androidx.sqlite.db): a query that hands over its SQL.
package d.v.a;

public interface SupportSQLiteQuery {
    String getSql();
}
