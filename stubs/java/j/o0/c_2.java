// Stand-in for OkHttp's internal Util (okhttp3.internal.Util).
package j.o0;

import java.util.concurrent.TimeUnit;

public final class c_2 {
    private c_2() {
    }

    /** checkDuration: the duration in milliseconds as an int, validated. */
    public static int b(String name, long duration, TimeUnit unit) {
        if (duration < 0) throw new IllegalStateException(name + " < 0");
        long millis = unit.toMillis(duration);
        if (millis > Integer.MAX_VALUE) throw new IllegalArgumentException(name + " too large.");
        if (millis == 0 && duration > 0) throw new IllegalArgumentException(name + " too small.");
        return (int) millis;
    }
}
