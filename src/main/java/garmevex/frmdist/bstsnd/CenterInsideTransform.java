/*
 * Applies DownsampleStrategy.CenterInsideStrategy through DownsampleStrategy.scale.
 */
package garmevex.frmdist.bstsnd;

import android.graphics.Bitmap;

/** Shrinks the image to fit inside the target; a smaller image stays as it is. */
public final class CenterInsideTransform implements RequestOptions.Transformation {
    @Override
    public Bitmap transform(Bitmap source, int width, int height) {
        // A 400x200 source into 100x100 gives factor 0.25 and a 100x50 result; a 50x50 source
        // gives factor 1 and is returned unchanged.
        return DownsampleStrategy.scale(source, DownsampleStrategy.CenterInsideStrategy.getScaleFactor(source.getWidth(), source.getHeight(), width, height));
    }
}
