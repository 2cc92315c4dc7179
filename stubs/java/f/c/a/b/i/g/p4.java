// Stand-in for ML Kit's internal MLTaskManager: its logger and model resource manager.
package f.c.a.b.i.g;

import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public final class p4 {

    public static final class Logger {
        /** debug log */
        public void b(String tag, String message) {
            Log.d(tag, message);
        }
    }

    /** Registers model resources; each is loaded once, when first registered. */
    public static final class ResourceManager {
        private final Set<o5> loaded = new HashSet<>();

        public synchronized void a(o5 resource) {
            if (!loaded.contains(resource)) {
                resource.load();
                loaded.add(resource);
            }
        }
    }

    public static final Logger b = new Logger();
    public final ResourceManager a = new ResourceManager();
}
