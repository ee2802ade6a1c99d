/*
 * Builder of image-request options: each setter stores a value, sets its bit in fields and returns
 * this for chaining. Later code can then use isSet to tell values that were set from defaults.
 */
package garmevex.frmdist.bstsnd;

import android.content.res.Resources;
import android.graphics.Bitmap;

/** The options of an image request: theme, cache signature and transform, each marked in fields. */
public class RequestOptions implements Cloneable {
    /**
     * Single-bit flags, each a distinct power of two, so they combine with | without clashing.
     */
    public static final int SIGNATURE = 1024;
    public static final int TRANSFORMATION = 2048;
    public static final int THEME = 32768;

    /** Scales a decoded bitmap into the target's size. */
    public interface Transformation {
        Bitmap transform(Bitmap source, int width, int height);
    }

    public int fields;
    public boolean isTransformationAllowed = true;
    public boolean isScaleOnlyOrNoTransform;
    public Resources.Theme theme;
    public SignatureKey signature;
    public DownsampleStrategy downsampleStrategy;
    public Transformation transformation;

    /**
     * True when any bit of flag is set in fields; for a one-bit flag that means it was set.
     */
    public static boolean isSet(int fields, int flag) {
        return (fields & flag) != 0;
    }

    public RequestOptions theme(Resources.Theme theme) {
        this.theme = theme;
        fields |= THEME;
        return this;
    }

    public RequestOptions signature(SignatureKey signature) {
        this.signature = signature;
        fields |= SIGNATURE;
        return this;
    }

    public RequestOptions optionalTransform(DownsampleStrategy strategy, Transformation transformation) {
        this.downsampleStrategy = strategy;
        this.transformation = transformation;
        // The strategy and the transformation are set together under one bit.
        fields |= TRANSFORMATION;
        return this;
    }

    @Override
    public RequestOptions clone() {
        try {
            // A shallow copy: the numbers and flags are copied, but the theme, signature and
            // transformation objects are shared.
            return (RequestOptions) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
