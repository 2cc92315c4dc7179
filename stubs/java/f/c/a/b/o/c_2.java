// Stand-in for Google Play services Tasks: OnCompleteListener<T>.
package f.c.a.b.o;

public interface c_2<T> {
    /** onComplete(task) */
    void a(g_2<T> task);
}
