// Stand-in for Google Play services Tasks: OnSuccessListener<T>.
package f.c.a.b.o;

public interface e_2<T> {
    /** onSuccess(result) */
    void a(T result);
}
