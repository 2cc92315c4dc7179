// Stand-in for Play Core's OnSuccessListener.
package f.c.a.d.a.h;

public interface b<T> {
    /** onSuccess(result) */
    void a(T result);
}
