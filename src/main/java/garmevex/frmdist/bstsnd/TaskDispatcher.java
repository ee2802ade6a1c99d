/*
 * Packs four untyped arguments and an index into a Runnable, so a four-parameter static call can
 * be handed to an executor or handler and made later. run casts the stored objects to the types
 * the chosen target expects and makes that single call. Callers must supply objects in the order
 * and of the types that match the index, otherwise run throws ClassCastException.
 */
package garmevex.frmdist.bstsnd;

import android.content.Context;

import java.io.File;

public final class TaskDispatcher implements Runnable {
    public final int index;
    public final Object first;
    public final Object second;
    public final Object frame;
    public final Object fourth;

    public TaskDispatcher(Object first, Object second, Object frame, Object fourth, int index) {
        this.index = index;
        this.first = first;
        this.second = second;
        this.frame = frame;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        // Index 0 targets the AppLovin handler, 1 targets FileCacheTask.process, and 2 and 3
        // target two Yandex handlers; any other index falls through to xx.e, with frame cast to a
        // String.
        switch (this.index) {
            case 0:
                com.applovin.exoplayer2.h.q.a.c((com.applovin.exoplayer2.h.q.a) this.first, (com.applovin.exoplayer2.h.q) this.second,
                        (com.applovin.exoplayer2.h.j) this.frame, (com.applovin.exoplayer2.h.m) this.fourth);
                return;
            case 1:
                FileCacheTask.process((File) this.first, (FileCacheTask) this.second, (FileCallback) this.frame, (FileCache) this.fourth);
                return;
            case 2:
                com.yandex.mobile.ads.impl.mv0.b((Context) this.first, (com.yandex.mobile.ads.impl.un0) this.second,
                        (com.yandex.mobile.ads.impl.mv0.a) this.frame, (com.yandex.mobile.ads.impl.mv0) this.fourth);
                return;
            case 3:
                com.yandex.mobile.ads.impl.sp0.a.d((com.yandex.mobile.ads.impl.sp0.a) this.first,
                        (com.yandex.mobile.ads.impl.sp0) this.second, (com.yandex.mobile.ads.impl.fl0) this.frame,
                        (com.yandex.mobile.ads.impl.hp0) this.fourth);
                return;
            default:
                com.yandex.mobile.ads.impl.xx.e((AdRequestHandler) this.first, (com.yandex.mobile.ads.impl.xx) this.second,
                        (String) this.frame, (AdRequestListener) this.fourth);
                return;
        }
    }
}
