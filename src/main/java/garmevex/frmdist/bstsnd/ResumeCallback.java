/*
 * Activity lifecycle hook that, each time an activity resumes, launches a ResumeTask for the
 * owning tracker and that activity in a scope built from the main context.
 */
package garmevex.frmdist.bstsnd;

import android.app.Activity;

public final class ResumeCallback extends ActivityCallbacksAdapter {
    public final ResumeTracker owner;

    public ResumeCallback(ResumeTracker owner) {
        this.owner = owner;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ResumeTracker tracker = this.owner;
        tracker.getClass();
        CoroutineExecutor executor = CoroutineExecutors.DEFAULT;
        CoroutineLauncher.launch(LifecycleScopes.scopeOf(MainContext.INSTANCE), null, null, new ResumeTask(tracker, activity, null), 3);
    }
}
