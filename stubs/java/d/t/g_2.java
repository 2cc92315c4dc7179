// Stand-in for Room's RoomSQLiteQuery (androidx.room): a pooled query object; its one user fills in the SQL
// (no arguments) and releases it back to the pool.
package d.t;

import java.util.TreeMap;

public final class g_2 implements d.v.a.SupportSQLiteQuery {

    /** sQueryPool: released queries by capacity; lock it while using it */
    public static final TreeMap<Integer, g_2> i = new TreeMap<>();

    private final int capacity;
    /** mQuery */
    public volatile String a;
    /** mArgCount */
    public int h;

    public g_2(int capacity) {
        this.capacity = capacity;
    }

    @Override
    public String getSql() {
        return a;
    }

    /** release(): back to the pool. */
    public void u() {
        synchronized (i) {
            i.put(capacity, this);
        }
    }
}
