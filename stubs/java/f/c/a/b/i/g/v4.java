// Stand-in for ML Kit's internal detector cache key: persistence key plus options.
package f.c.a.b.i.g;

import java.util.Objects;

public final class v4<T> {

    private final String key;
    private final T options;

    public v4(String key, T options) {
        this.key = key;
        this.options = options;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof v4 && Objects.equals(key, ((v4<?>) o).key) && Objects.equals(options, ((v4<?>) o).options);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, options);
    }
}
