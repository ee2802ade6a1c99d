/*
 * Decides each pre-draw pass by a static check; returning false cancels that frame's draw.
 */
package garmevex.frmdist.bstsnd;

import android.view.ViewTreeObserver;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        return com.yandex.mobile.ads.impl.q30.c();
    }
}
