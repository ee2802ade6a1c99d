/*
 * Routes a view click to one of two static handlers chosen by kind, passing the stored owner and
 * data cast to the types that handler expects.
 */
package garmevex.frmdist.bstsnd;

import android.view.View;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final com.yandex.mobile.ads.impl.gu owner;
    public final com.yandex.mobile.ads.impl.eu data;

    public ClickDispatcher(com.yandex.mobile.ads.impl.gu owner, com.yandex.mobile.ads.impl.eu data, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 selects the first handler, and every other value falls to the default branch, not
        // just 1. An owner or data object of the wrong type fails with ClassCastException when the
        // view is clicked.
        switch (this.kind) {
            case 0:
                com.yandex.mobile.ads.impl.j8.b((com.yandex.mobile.ads.impl.j8) this.owner, (com.yandex.mobile.ads.impl.eu.a) this.data, view);
                break;
            default:
                com.yandex.mobile.ads.impl.ps0.d((com.yandex.mobile.ads.impl.ps0) this.owner, (com.yandex.mobile.ads.impl.eu.g) this.data, view);
                break;
        }
    }
}
