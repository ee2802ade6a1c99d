/*
 * Applies DownsampleStrategy.FitCenterStrategy through DownsampleStrategy.scale.
 */
package garmevex.frmdist.bstsnd;

import android.graphics.Bitmap;

/** Scales the image to fit inside the target. */
public final class FitCenterTransform implements RequestOptions.Transformation {
    @Override
    public Bitmap transform(Bitmap source, int width, int height) {
        // A 400x200 source into 100x100 gives 0.25 and a 100x50 result; a 50x50 source is enlarged
        // to 100x100.
        return DownsampleStrategy.scale(source, DownsampleStrategy.FitCenterStrategy.getScaleFactor(source.getWidth(), source.getHeight(), width, height));
    }
}
