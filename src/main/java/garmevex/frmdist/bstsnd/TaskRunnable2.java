/*
 * One Runnable that carries a kind, a target and a payload and, when run, performs the action that
 * kind selects. The actions include scheduling a delayed context task, notifying state listeners,
 * chaining worker futures, registering providers, completing a messaging task, forwarding to
 * static handlers and sliding a panel into view. Callers must pair each kind with a target and
 * payload of the types that branch casts to.
 */
package garmevex.frmdist.bstsnd;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;
import com.vungle.ads.b$c;

import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;

public final class TaskRunnable2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public TaskRunnable2(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * The argument order differs from the other constructor: payload comes first, and the target
     * must be a String.
     */
    public TaskRunnable2(Object payload, String target, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Synchronizes on worker.d so that reading worker.e and updating worker.f happen as one step.
     * If worker.e is false, the outer future follows the inner one. Otherwise the outer future is
     * completed at once with a new result object, and the inner future is not used.
     */
    private final void setWorkerFuture() {
        ConstraintTrackingWorker worker = (ConstraintTrackingWorker) target;
        FutureResult innerFuture = (FutureResult) payload;
        KotlinChecks.checkNotNullParameter(worker, "this$0");
        KotlinChecks.checkNotNullParameter(innerFuture, "$innerFuture");
        synchronized (worker.d) {
            if (!worker.e) {
                worker.f.setFuture(innerFuture);
            } else {
                ResultFuture<androidx.work.c.a> future = worker.f;
                KotlinChecks.checkNotNullValue(future, "future");
                String tag = WorkerLog.TAG;
                future.set(new androidx.work.c.a.b());
            }
            KotlinUnit unit = KotlinUnit.INSTANCE;
        }
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer) target;
                Context context = (Context) payload;
                profileInstallerInitializer.getClass();
                // API 28 and later get the handler from the initializer's helper, and older
                // versions use a plain Handler. Either way it is bound to the main looper.
                Handler handler = Build.VERSION.SDK_INT >= 28 ? ProfileInstallerInitializer.b.a(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                // Math.max(1000, 1) is always 1000, so the delay is 5000 ms plus a random 0 to 999
                // ms, giving 5000 to 5999 ms.
                int nextInt = new Random().nextInt(Math.max(1000, 1));
                handler.postDelayed(new ContextTask(context, 10), (long) (nextInt + 5 * 1000));
                return;

            case 2:
                LoggingDatabase database = (LoggingDatabase) payload;
                String sql = (String) target;
                KotlinChecks.checkNotNullParameter(database, "this$0");
                KotlinChecks.checkNotNullParameter(sql, "$sql");
                throw null;
            case 3:
                List listenersList = (List) target;
                StateTracker tracker = (StateTracker) payload;
                KotlinChecks.checkNotNullParameter(listenersList, "$listenersList");
                KotlinChecks.checkNotNullParameter(tracker, "this$0");
                // Each listener receives the tracker's currentState, read again on every
                // iteration.
                Iterator iterator = listenersList.iterator();
                while (iterator.hasNext()) {
                    ((StateListener) iterator.next()).onStateChanged(tracker.currentState);
                }
                return;
            case 4:
                ForegroundRunner runner = (ForegroundRunner) target;
                ResultFuture foregroundFuture = (ResultFuture) payload;
                // If the runner's future holds a cancellation, the foreground future is cancelled
                // with interruption. Otherwise it is chained to the worker's asynchronous
                // foreground info.
                if (!(runner.future.value instanceof BaseFuture.Cancellation)) {
                    foregroundFuture.setFuture(runner.worker.getForegroundInfoAsync());
                } else {
                    foregroundFuture.cancel(true);
                }
                return;
            case 5:
                setWorkerFuture();
                return;
            case 6:
                com.applovin.exoplayer2.b.g.a.i((com.applovin.exoplayer2.b.g.a) target, (com.applovin.exoplayer2.c.e) payload);
                return;
            case 7:
                com.applovin.exoplayer2.m.n.a.f((com.applovin.exoplayer2.m.n.a) target, (com.applovin.exoplayer2.m.o) payload);
                return;
            case 8:
                LazyProviderSet lock = (LazyProviderSet) target;
                ValueProvider component = (ValueProvider) payload;
                // Before the values set exists, the provider itself is queued in pendingProviders.
                // Once the set exists, the provider is resolved now and its value is stored. All
                // of this happens while holding the lock on the LazyProviderSet, so concurrent
                // calls do not add to the sets at the same time.
                Object value = component;
                synchronized (lock) {
                    Set targetSet;
                    if (lock.values == null) {
                        targetSet = lock.pendingProviders;
                    } else {
                        targetSet = lock.values;
                        value = component.get();
                    }
                    targetSet.add(value);
                }
                return;
            case 9:
                FirebaseMessaging messaging = (FirebaseMessaging) target;
                TaskCompletionSource completion = (TaskCompletionSource) payload;
                com.google.firebase.messaging.a store = FirebaseMessaging.n;
                messaging.getClass();
                // Any exception from messaging.a() is passed to the completion source instead of
                // escaping the runnable, so whoever waits on the task sees either a result or a
                // failure.
                try {
                    completion.setResult(messaging.a());
                    return;
                } catch (Exception exception) {
                    completion.setException(exception);
                    return;
                }

            case 10:
                CallbackOwnerTasks.dispatch((CallbackOwner) target, (DispatchedItem) payload);
                return;
            case 11:
                b$c.a((ImageView) target, (Bitmap) payload);
                return;
            case 12:
                StringConsumer.accept((StringConsumer) payload, (String) target);
                return;
            case 13:
                WebViewOwner.onWebView((WebViewOwner) target, (WebView) payload);
                return;
            default:
                // Kind 0 and any kind above 13 land here.
                ViewGroup panel = (ViewGroup) target;
                ViewGroup parent = (ViewGroup) payload;
                PropertyRef[] properties = ExitAds.delegatedProperties;
                // The panel starts shifted down by the parent's full height, then animates back to
                // 0 after a 200 ms delay over 250 ms. Clearing the listener drops any listener
                // left from an earlier animation on the same view.
                panel.setTranslationY(parent.getHeight());
                panel.setVisibility(View.VISIBLE);
                ViewPropertyAnimator animate = panel.animate();
                animate.translationY(0.0f);
                animate.setStartDelay(200L);
                animate.setDuration(250L);
                animate.setInterpolator(new SlideInterpolator());
                animate.setListener(null);
                animate.start();
                return;
        }
    }
}
