// Stand-in for Retrofit's Callback (retrofit2.Callback).
package l;

public interface f_2<T> {
    /** onResponse: any HTTP answer. */
    void a(d_2<T> call, z<T> response);

    /** onFailure: the request could not be made or its answer not read. */
    void b(d_2<T> call, Throwable t);
}
