/*
 * Smooth scroller that takes a fixed 50 ms per inch, turned into milliseconds per pixel from the
 * screen density; j() and k() both return -1.
 */
package garmevex.frmdist.bstsnd;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class SlowSmoothScroller extends LinearSmoothScroller {
    public final float millisecondsPerInch;

    public SlowSmoothScroller(Context context) {
        super(context);
        millisecondsPerInch = 50.0F;
    }

    // Milliseconds needed to scroll one pixel.
    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        Intrinsics.checkNotNullParameter(displayMetrics, "displayMetrics");
        // Example: at 400 dpi each pixel takes 50 / 400 = 0.125 ms, so 1000 px corresponds to 125
        // ms.
        float dpi = displayMetrics.densityDpi;
        return millisecondsPerInch / dpi;
    }

    @Override
    public final int j() {
        return -1;
    }

    @Override
    public final int k() {
        return -1;
    }
}
