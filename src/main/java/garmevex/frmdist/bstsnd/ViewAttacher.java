/*
 * Connects a StateModel to a root view through a StateOverlay when enabled. refresh, which the
 * constructor calls once, subscribes a BindingAction to the provider so that each new binding info
 * re-points the model at the matching collector, then re-attaches any known root; when disabled,
 * refresh closes and drops the overlay. attachRoot always records the root but builds an overlay
 * only when enabled, closing the previous overlay first.
 */
package garmevex.frmdist.bstsnd;

import android.view.ViewGroup;

public final class ViewAttacher {
    public StateOverlay binding;
    public boolean enabled;
    public final StateModel observer;
    public final BindingProvider scope;

    public ViewAttacher(CollectorRegistry resolver, boolean enabled, BindingProvider scope) {
        this.scope = scope;
        this.enabled = enabled;
        this.observer = new StateModel(resolver);
        // rootView is still null at this point, so this first refresh only subscribes and attaches
        // nothing.
        refresh();
    }

    public ViewGroup rootView;

    public final void attachRoot(ViewGroup root) {
        Intrinsics.checkNotNullParameter(root, "root");
        this.rootView = root;
        if (!this.enabled) {
            return;
        }
        StateOverlay overlay = this.binding;
        if (overlay != null) {
            overlay.close();
        }
        this.binding = new StateOverlay(root, this.observer);
    }

    public final void refresh() {
        if (this.enabled) {
            BindingAction action = new BindingAction();
            BindingProvider provider = this.scope;
            provider.getClass();
            // Applying the provider's current value right away binds the model before any change
            // notification arrives.
            action.invoke(provider.current);
            provider.listeners.add(action);
            if (this.rootView != null) {
                attachRoot(this.rootView);
            }
            return;
        }
        StateOverlay overlay = this.binding;
        if (overlay != null) {
            overlay.close();
        }
        this.binding = null;
    }

    public final class BindingAction extends LambdaImpl implements Function1 {
        public BindingAction() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            BindingInfo context = (BindingInfo) obj;
            Intrinsics.checkNotNullParameter(context, "it");
            StateModel observer = ViewAttacher.this.observer;
            observer.getClass();
            ObserverSubscription subscription = observer.subscription;
            // Closing the old subscription first stops the previous collector from notifying this
            // model.
            if (subscription != null) {
                subscription.close();
            }
            ObservableState observed = observer.registry.getCollector(context.tag, context.data);
            StateModelListener f = observer.listener;
            Intrinsics.checkNotNullParameter(f, "observer");
            observed.observers.add(f);
            observed.refresh();
            // Calling the listener once with the latest and previous values brings it in sync
            // before later updates arrive.
            f.invoke(observed.latest, observed.previous);
            observer.subscription = new ObserverSubscription(observed, f);
            return KotlinUnit.INSTANCE;
        }
    }
}
