/*
 * Keeps a queue of change listeners and a variable store. The store receives a VariableNotifier,
 * which relays each changed variable name to every registered listener in queue order.
 */
package garmevex.frmdist.bstsnd;

import android.os.Handler;
import android.os.Looper;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.LinkedHashSet;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class VariableRegistry {

    /**
     * A ConcurrentLinkedQueue lets listeners be added while a notification is iterating, without a
     * ConcurrentModificationException.
     */
    public final ConcurrentLinkedQueue<Function1<String, KotlinUnit>> listeners = new ConcurrentLinkedQueue<>();
    public final VariableStore variables;

    public VariableRegistry() {
        new Handler(Looper.getMainLooper());
        ConcurrentHashMap concurrentHashMap = new ConcurrentHashMap();
        ConcurrentLinkedQueue concurrentLinkedQueue = new ConcurrentLinkedQueue();
        new LinkedHashSet();
        new LinkedHashSet();
        this.variables = new VariableStore(concurrentHashMap, new VariableNotifier(), concurrentLinkedQueue);
    }

    public final class VariableNotifier extends LambdaImpl implements Function1 {
        public VariableNotifier() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            String name = (String) obj;
            Intrinsics.checkNotNullParameter(name, "variableName");
            // Listeners run synchronously on the notifying thread, so a slow listener delays the
            // ones after it.
            for (Function1<String, KotlinUnit> onVariableChanged : VariableRegistry.this.listeners) {
                onVariableChanged.invoke(name);
            }
            return KotlinUnit.INSTANCE;
        }
    }
}
