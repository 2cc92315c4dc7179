// Stand-in for Room's EntityDeletionOrUpdateAdapter (androidx.room), a SharedSQLiteStatement; its one user
// binds and executes the statement itself.
package d.t;

public abstract class b<T> extends h_2 {

    public b(e_2 database) {
        super(database);
    }
}
