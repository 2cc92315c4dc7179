// Stand-in for Room's EntityInsertionAdapter (androidx.room).
package d.t;

public abstract class c_2<T> extends h_2 {

    public c_2(e_2 database) {
        super(database);
    }

    /** bind(statement, entity): binds the entity's columns in the order of createQuery(). */
    public abstract void e(d.v.a.f.e_2 statement, T entity);

    /** insert(entity) on the writable database. Not on the main thread. */
    public final void f(T entity) {
        d.v.a.f.e_2 statement = a();
        try {
            e(statement, entity);
            statement.b.executeInsert();
        } finally {
            d(statement);
        }
    }
}
