// Stand-in for Play Core's Task: completed once with a result or a failure; listeners added before or after
// completion are called through their executor.
package f.c.a.d.a.h;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class o<T> {

    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    /** Completes the task with the result, or with the failure when e is not null. */
    public void complete(T value, Exception e) {
        List<Runnable> listeners;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            result = value;
            exception = e;
            complete = true;
            listeners = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable listener : listeners) {
            listener.run();
        }
    }

    private o<T> listen(Executor executor, Runnable action) {
        Runnable dispatch = () -> executor.execute(action);
        synchronized (this) {
            if (!complete) {
                pending.add(dispatch);
                return this;
            }
        }
        dispatch.run();
        return this;
    }

    /** addOnSuccessListener(executor, listener) */
    public o<T> b(Executor executor, b<? super T> listener) {
        return listen(executor, () -> {
            if (exception == null) {
                listener.a(result);
            }
        });
    }

    /** addOnFailureListener(executor, listener) */
    public o<T> a(Executor executor, a listener) {
        return listen(executor, () -> {
            if (exception != null) {
                listener.onFailure(exception);
            }
        });
    }
}
