// Stand-in for ML Kit's internal task executor: runs callables on one background thread as tasks.
package f.c.a.b.i.g;

import f.c.a.b.o.e0;
import f.c.a.b.o.g_2;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class n4 {

    private static final n4 instance = new n4();
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "ml-tasks");
        t.setDaemon(true);
        return t;
    });

    /** getInstance() */
    public static n4 b() {
        return instance;
    }

    /** Runs the callable in the background; the task gets its result or failure. */
    public <T> g_2<T> a(Callable<T> callable) {
        e0<T> task = new e0<>();
        worker.execute(() -> {
            try {
                task.setResult(callable.call());
            } catch (Exception e) {
                task.setException(e);
            }
        });
        return task;
    }
}
