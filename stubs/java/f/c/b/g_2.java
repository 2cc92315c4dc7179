// Stand-in for FirebaseApp (com.google.firebase.FirebaseApp): the default app of this process and its components.
package f.c.b;

import android.app.ActivityThread;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class g_2 {

    private static g_2 instance;

    /** The app's components, made on first request. */
    public final class Components {
        private final Map<Class<?>, Object> made = new HashMap<>();

        /** get(type) */
        public synchronized <T> T a(Class<T> type) {
            Object component = made.get(type);
            if (component == null && type == f.c.b.v.b.a.class) {
                component = new f.c.b.v.b.a(new f.c.a.b.i.g.t4(g_2.this));
                made.put(type, component);
            }
            if (component == null) {
                throw new IllegalArgumentException("No component of type " + type.getName());
            }
            return type.cast(component);
        }
    }

    public final String name;
    /** application context */
    public final Context a_4;
    /** components */
    public final Components d_4 = new Components();

    private g_2(Context context, String name) {
        this.a_4 = context;
        this.name = name;
    }

    /** getInstance(): the default app, bound to the running application. */
    public static synchronized g_2 c() {
        if (instance == null) {
            Context app = ActivityThread.currentApplication();
            if (app == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
            }
            instance = new g_2(app, "[DEFAULT]");
        }
        return instance;
    }

    /** checkNotDeleted(): this stand-in's app is never deleted. */
    public void a() {
    }
}
