// Stand-in for Retrofit's Response (retrofit2.Response).
package l;

import j.j0;

public class z<T> {
    /** raw(). */
    public final j0 a;
    /** body(): the converted body of a 2xx answer, else null. */
    public final T b;

    public z(j0 raw, T body) {
        this.a = raw;
        this.b = body;
    }

    /** isSuccessful(). */
    public boolean a() {
        return a.e >= 200 && a.e < 300;
    }
}
