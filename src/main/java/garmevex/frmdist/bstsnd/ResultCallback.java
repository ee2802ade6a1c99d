/*
 * Forwards a result to one of two static handlers together with a stored callback and message,
 * choosing the handler by kind.
 */
package garmevex.frmdist.bstsnd;

public final class ResultCallback implements com.yandex.mobile.ads.impl.bl0.a {
    public final int kind;
    public final com.yandex.mobile.ads.impl.ua.a callback;
    public final String message;

    public ResultCallback(com.yandex.mobile.ads.impl.ua.a callback, String message, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.message = message;
    }

    @Override // com.yandex.mobile.ads.impl.bl0.a
    public final void invoke(Object obj) {
        // Kind 0 uses the first handler and any other kind uses the second. The incoming object
        // must be of the expected result type, or the cast throws.
        switch (this.kind) {
            case 0:
                com.yandex.mobile.ads.impl.zu.R(this.callback, this.message, (com.yandex.mobile.ads.impl.ua) obj);
                break;
            default:
                com.yandex.mobile.ads.impl.zu.q(this.callback, this.message, (com.yandex.mobile.ads.impl.ua) obj);
                break;
        }
    }
}
