/*
 * Reacts to each published event by checking b() on the messaging state. When it returns true, it
 * calls f() on the outer messaging instance. The event itself is not read.
 */
package garmevex.frmdist.bstsnd;

import com.google.firebase.messaging.FirebaseMessaging;

public final class TokenRefreshListener implements EventSubscriber {
    public final FirebaseMessaging.a messaging;

    public TokenRefreshListener(FirebaseMessaging.a messaging) {
        this.messaging = messaging;
    }

    @Override
    public final void handle(PublishedEvent event) {
        FirebaseMessaging.a initState = this.messaging;
        if (initState.b()) {
            com.google.firebase.messaging.a store = FirebaseMessaging.n;
            initState.this$0.f();
        }
    }
}
