// Stand-in for Room's InvalidationTracker (androidx.room): names the tables a database holds. Nothing in the
// app observes table changes, so it keeps no observers.
package d.t;

public final class d_2 {

    public final e_2 database;
    public final String[] tableNames;

    public d_2(e_2 database, String... tableNames) {
        this.database = database;
        this.tableNames = tableNames;
    }
}
