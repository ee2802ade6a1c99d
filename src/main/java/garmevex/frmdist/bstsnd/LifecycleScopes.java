/*
 * Runs delayed work on the main thread on behalf of an activity, and skips it once that activity
 * is destroyed. getScope returns one scope per activity, and launch wraps each task in a destroyed
 * check before posting it.
 */
package garmevex.frmdist.bstsnd;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * A scope bound to an activity: its work runs on the main thread and is dropped once the activity
 * is destroyed. A scope without an activity is never dropped.
 */
public final class LifecycleScopes {
    /**
     * Weak keys let a destroyed activity be garbage-collected; its scope goes with it.
     */
    private static final Map<Activity, LifecycleScopes> SCOPES = new WeakHashMap<>();
    public final HandlerExecutor executor = new HandlerExecutor(new Handler(Looper.getMainLooper()));
    private final Activity activity;

    public LifecycleScopes() {
        this(null);
    }

    private LifecycleScopes(Activity activity) {
        this.activity = activity;
    }

    public static synchronized LifecycleScopes getScope(Activity activity) {
        // synchronized together with computeIfAbsent means repeated calls for one activity return
        // the same scope.
        return SCOPES.computeIfAbsent(activity, LifecycleScopes::new);
    }

    public void launch(Runnable task, long delayMillis) {
        Runnable guarded = () -> {
            // The check happens when the task runs, not when it is posted, so an activity
            // destroyed during the delay drops the task.
            if (activity == null || !activity.isDestroyed()) task.run();
        };
        // The delay is in milliseconds on the main looper, so the task runs on the main thread
        // whichever thread calls launch.
        executor.handler.postDelayed(guarded, delayMillis);
    }
}
