/*
 * Contract for two asynchronous lookups, each returned as a Play services Task.
 */
package garmevex.frmdist.bstsnd;

import com.google.android.gms.tasks.Task;

public interface TaskIdProvider {
    Task fetchTask();

    Task<String> getId();
}
