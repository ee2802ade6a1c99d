/*
 * Computes scale factors for the three fitting modes and scales bitmaps by them. The transforms
 * take a factor from a strategy for a given source and target size, then either use it in a matrix
 * (CenterCropTransform) or pass it to scale (FitCenterTransform, CenterInsideTransform).
 */
package garmevex.frmdist.bstsnd;

import android.graphics.Bitmap;

/** How far an image is scaled to meet a requested size. */
public abstract class DownsampleStrategy {
    /** Covers the requested size. */
    public static final DownsampleStrategy CenterCropStrategy = new DownsampleStrategy() {
        @Override
        public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            // The larger ratio makes both sides at least the requested size: 200x100 into 100x100
            // gives max(0.5, 1) = 1, so 100 columns overflow.
            return Math.max((float) requestedWidth / sourceWidth, (float) requestedHeight / sourceHeight);
        }
    };
    /** Fits inside the requested size. */
    public static final DownsampleStrategy FitCenterStrategy = new DownsampleStrategy() {
        @Override
        public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            // The smaller ratio keeps both sides within the request: 200x100 into 100x100 gives
            // min(0.5, 1) = 0.5, a 100x50 image; a smaller source gets a factor above 1.
            return Math.min((float) requestedWidth / sourceWidth, (float) requestedHeight / sourceHeight);
        }
    };
    /** Fits inside the requested size, never enlarged. */
    public static final DownsampleStrategy CenterInsideStrategy = new DownsampleStrategy() {
        @Override
        public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            // Caps FitCenter's factor at 1: a 50x50 source into 100x100 would get 2 and gets 1
            // instead.
            return Math.min(1f, FitCenterStrategy.getScaleFactor(sourceWidth, sourceHeight, requestedWidth, requestedHeight));
        }
    };

    public abstract float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight);

    /** The source scaled by factor, or the source itself at 1. */
    public static Bitmap scale(Bitmap source, float factor) {
        // An exact float match returns the same Bitmap object rather than a copy, so the caller
        // and the cache share it.
        if (factor == 1f) return source;
        // Each side is rounded and then raised to at least 1, so a 3x1000 source at 0.1 becomes
        // 1x100 instead of having a zero width.
        return Bitmap.createScaledBitmap(source, Math.max(1, Math.round(source.getWidth() * factor)),
                Math.max(1, Math.round(source.getHeight() * factor)), true);
    }
}
