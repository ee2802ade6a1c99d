/*
 * Carries the image entry point and the Context for one screen's requests.
 */
package garmevex.frmdist.bstsnd;

import android.content.Context;

/** Starts image requests for one screen. */
public final class GlideRequestManager {
    public final com.bumptech.glide.a glide;
    public final Context context;

    public GlideRequestManager(com.bumptech.glide.a glide, Context context) {
        this.glide = glide;
        this.context = context;
    }
}
