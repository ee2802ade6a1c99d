/*
 * Produces a bitmap of exactly the requested size by scaling with
 * DownsampleStrategy.CenterCropStrategy and centring the result.
 */
package garmevex.frmdist.bstsnd;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

/** Scales the image to cover the target and crops what lies outside, keeping the centre. */
public final class CenterCropTransform implements RequestOptions.Transformation {
    @Override
    public Bitmap transform(Bitmap source, int width, int height) {
        float factor = DownsampleStrategy.CenterCropStrategy.getScaleFactor(source.getWidth(), source.getHeight(), width, height);
        Matrix matrix = new Matrix();
        matrix.setScale(factor, factor);
        // Example: a 200x100 source into 100x100 gives factor max(0.5, 1) = 1 and a shift of (100
        // - 200) / 2 = -50 on x and 0 on y, so the middle 100 columns remain.
        matrix.postTranslate((width - source.getWidth() * factor) / 2f, (height - source.getHeight() * factor) / 2f);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(source, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }
}
