// Stand-in for Google Play services Tasks: the concrete Task that is completed once with a result or a failure.
package f.c.a.b.o;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class e0<T> extends g_2<T> {

    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private volatile T result;
    private volatile Exception exception;

    public void setResult(T value) {
        finish(value, null);
    }

    public void setException(Exception e) {
        finish(null, e);
    }

    private void finish(T value, Exception e) {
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

    /** Hands the action to the executor once the task is complete (at once when it already is). */
    private g_2<T> listen(Executor executor, Runnable action) {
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

    @Override
    public synchronized boolean n() {
        return complete && exception == null;
    }

    @Override
    public synchronized T j() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            // A failed task throws a plain RuntimeException wrapping its failure in this stub,
            // unlike Play services, whose getResult throws RuntimeExecutionException, so code
            // catching that type will not catch it here.
            throw new RuntimeException(exception);
        }
        return result;
    }

    @Override
    public g_2<T> addOnCompleteListener(c_2<T> listener) {
        return listen(i_2.a, () -> listener.a(this));
    }

    /** addOnSuccessListener(executor, listener) */
    public g_2<T> e(Executor executor, e_2<? super T> listener) {
        return listen(executor, () -> {
            if (exception == null) {
                listener.a(result);
            }
        });
    }

    /** addOnFailureListener(executor, listener) */
    public g_2<T> d(Executor executor, d_2 listener) {
        return listen(executor, () -> {
            if (exception != null) {
                listener.onFailure(exception);
            }
        });
    }
}
