/*
 * Holds image and font lookups for an animation drawable and takes its asset manager from the view
 * that hosts the drawable.
 */
package garmevex.frmdist.bstsnd;

import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.HashMap;

public final class LottieAssetManager {
    public final MutableKey lruCache;
    public final HashMap imageMap;
    public final AssetManager assets;
    public String fontExtension;
    public final HashMap fontMap;

    public LottieAssetManager(Drawable.Callback callback) {
        AssetManager assets = null;
        this.lruCache = new MutableKey(1);
        this.fontMap = new HashMap();
        this.imageMap = new HashMap();
        // Default font file suffix. The field is not final, so it can be changed after
        // construction.
        this.fontExtension = ".ttf";
        // A callback that is not a View leaves assets null and only logs a warning, so images from
        // assets are unavailable.
        if (!(callback instanceof View)) {
            DebugLog.warning("LottieDrawable must be inside of a view for images to work.");
        } else {
            assets = ((View) callback).getContext().getAssets();
        }
        this.assets = assets;
    }
}
