// Stand-in for Google Play services Tasks: the helper that makes an already-failed task (Tasks.forException).
package f.c.a.b.e.q;

import f.c.a.b.o.e0;
import f.c.a.b.o.g_2;

public final class d_2 {

    private d_2() {
    }

    public static <T> g_2<T> h(Exception e) {
        e0<T> task = new e0<>();
        task.setException(e);
        return task;
    }
}
