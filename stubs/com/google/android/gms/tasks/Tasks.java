// Stand-in for Play services' Tasks: the callable runs at once and its task is returned complete.
package com.google.android.gms.tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class Tasks {
    public static <TResult> Task<TResult> forResult(TResult result) {
        return new Task<>(result, null);
    }

    public static <TResult> Task<TResult> call(Executor executor, Callable<TResult> callable) {
        try {
            // Executor ignored: the callable runs on the calling thread.
            return new Task<>(callable.call(), null);
        } catch (Exception e) {
            return new Task<>(null, e);
        }
    }
}
