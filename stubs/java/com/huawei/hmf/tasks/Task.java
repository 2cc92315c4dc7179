// Stand-in for the HMS tasks Task (com.huawei.hmf:tasks): work runs on a background thread, listeners are called on
// the main looper, also when added after completion.
package com.huawei.hmf.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Unlike the public HMS Task, which is abstract and also offers getResult, isSuccessful and
 * complete listeners, this stub is concrete and offers only success and failure listeners.
 */
public class Task<TResult> {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "hmf-task");
        t.setDaemon(true);
        return t;
    });

    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    /** Runs the work on the background thread; its value or exception completes the task. */
    public static <T> Task<T> callInBackground(Callable<T> work) {
        Task<T> task = new Task<>();
        WORKER.execute(() -> {
            try {
                task.complete(work.call(), null);
            } catch (Exception e) {
                task.complete(null, e);
            }
        });
        return task;
    }

    private void complete(TResult value, Exception e) {
        List<Runnable> calls;
        synchronized (this) {
            result = value;
            exception = e;
            complete = true;
            calls = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable call : calls) {
            new Handler(Looper.getMainLooper()).post(call);
        }
    }

    private Task<TResult> whenComplete(Runnable call) {
        synchronized (this) {
            if (!complete) {
                pending.add(call);
                return this;
            }
        }
        new Handler(Looper.getMainLooper()).post(call);
        return this;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        return whenComplete(() -> {
            if (exception == null) {
                listener.onSuccess(result);
            }
        });
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        return whenComplete(() -> {
            if (exception != null) {
                listener.onFailure(exception);
            }
        });
    }
}
