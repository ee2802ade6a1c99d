/*
 * Base Runnable whose subclasses supply execute. run catches any Exception from it and, when a
 * completion source was given, fails that task with the exception instead of propagating it.
 */
package garmevex.frmdist.bstsnd;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class TaskRunnable implements Runnable {

    public final TaskCompletionSource completionSource;

    public TaskRunnable() {
        // Without a completion source, exceptions thrown by execute are caught and dropped.
        this.completionSource = null;
    }

    public TaskRunnable(TaskCompletionSource completionSource) {
        this.completionSource = completionSource;
    }

    public abstract void execute();

    @Override
    public final void run() {
        try {
            execute();
        } catch (Exception e) {
            TaskCompletionSource<?> taskCompletionSource = this.completionSource;
            if (taskCompletionSource != null) {
                taskCompletionSource.trySetException(e);
            }
        }
    }
}
