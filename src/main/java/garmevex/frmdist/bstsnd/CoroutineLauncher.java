/*
 * Schedules a HappyMomentTask on a LifecycleScopes, with the delay carried by the task itself.
 */
package garmevex.frmdist.bstsnd;

public final class CoroutineLauncher {
    private CoroutineLauncher() {
    }

    /** Runs the task in the scope after its delay; context, start and flags keep their defaults. */
    public static void launch(LifecycleScopes scope, Object context, Object start, HappyMomentTask task, int flags) {
        scope.launch(task, task.delayMillis);
    }
}
