/*
 * Adapts a stored source and exception into a listener callback. On invoke it casts the listener
 * it receives and forwards all three to one of two static handlers, chosen by the type code fixed
 * at construction.
 */
package garmevex.frmdist.bstsnd;

public final class ErrorCallback implements com.yandex.mobile.ads.impl.bl0.a {
    public final Exception error;
    public final com.yandex.mobile.ads.impl.ua.a source;
    public final int type;

    public ErrorCallback(com.yandex.mobile.ads.impl.ua.a source, Exception exc, int type) {
        this.type = type;
        this.source = source;
        this.error = exc;
    }

    @Override // com.yandex.mobile.ads.impl.bl0.a
    public final void invoke(Object obj) {
        com.yandex.mobile.ads.impl.ua listener = (com.yandex.mobile.ads.impl.ua) obj;
        // Type 0 selects P, and every other code selects s.
        switch (this.type) {
            case 0:
                com.yandex.mobile.ads.impl.zu.P(this.source, this.error, listener);
                return;
            default:
                com.yandex.mobile.ads.impl.zu.s(this.source, this.error, listener);
                return;
        }
    }
}
