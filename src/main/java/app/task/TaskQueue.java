/*
 * Runs callback tasks one at a time in enqueue order. enqueue registers this queue as each task's
 * callback and starts the head task only when none is current. Each finished task's callback
 * clears current and starts the next. The executor has exactly one thread, so background work from
 * two tasks never overlaps.
 */
package app.task;

import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskQueue implements CallbackTask.TaskCallback {
    private final BlockingQueue<Runnable> workQueue;
    private final ThreadPoolExecutor executor;
    private final ArrayDeque<CallbackTask> pending = new ArrayDeque<>();
    private CallbackTask current = null;

    public TaskQueue() {
        workQueue = new LinkedBlockingQueue<>();
        executor = new ThreadPoolExecutor(
                1, 1, 1, TimeUnit.SECONDS, workQueue
        );
    }

    private void runNext() {
        current = pending.poll();
        if (current != null) {
            current.executeOn(executor);
        }
    }

    @Override
    public void onTaskFinished(CallbackTask task) {
        current = null;
        runNext();
    }

    public void enqueue(CallbackTask task) {
        task.setCallback(this);
        pending.add(task);
        if (current == null) {
            runNext();
        }
    }
}
