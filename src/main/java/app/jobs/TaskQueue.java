/*
 * Runs work on one daemon thread. post makes sure the worker exists, then wraps each task in a
 * JobDispatchTask and submits it to the worker's single-thread executor, so tasks run one at a
 * time in posting order. runPending drains the list held in pendingTasks. The worker can check
 * that a caller is on its thread.
 */
package app.jobs;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs queued tasks one after another on its own worker thread, in the order they were posted.
 */
public final class TaskQueue {
    public List<Runnable> pendingTasks;
    private Worker worker;

    /** Queues a task: a JobDispatchTask adds it on the worker thread, which runs it. */
    public void post(Runnable task) {
        ensureInitialized();
        worker.executor.execute(new JobDispatchTask(this, task));
    }

    /**
     * Synchronized so that two threads posting at once still create only one Worker, and so only
     * one thread.
     */
    public synchronized void ensureInitialized() {
        if (worker == null) {
            worker = new Worker();
        }
    }

    public Worker getExecutor() {
        return worker;
    }

    /** Runs the pending tasks in order; a task posted while they run waits for its own turn. */
    public void runPending() {
        List<Runnable> tasks = pendingTasks;
        pendingTasks = null;
        for (Runnable task : tasks) {
            task.run();
        }
    }

    public static final class Worker {
        private Thread thread;
        final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
            thread = new Thread(runnable, "TaskQueue");
            thread.setDaemon(true);
            return thread;
        });

        public void checkOnWorkerThread() {
            if (Thread.currentThread() != thread) {
                throw new IllegalStateException("Call expected from worker thread");
            }
        }
    }
}
