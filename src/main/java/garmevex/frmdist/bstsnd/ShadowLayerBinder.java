/*
 * Keeps a paint's drop shadow in step with five keyframe animations: color, opacity, angle,
 * distance and blur. The constructor wires each animation to this listener and to the layer, and
 * value changes are forwarded to the parent listener. applyShadow reads the current values,
 * converts them into canvas space and updates the paint only when something changed.
 */
package garmevex.frmdist.bstsnd;

import android.graphics.Color;
import android.graphics.Matrix;

public final class ShadowLayerBinder implements KeyframeAnimation.Listener {

    /**
     * NaN never compares equal, so the first applyShadow call always sets the shadow.
     */
    public float lastBlurRadius = Float.NaN;
    public float lastShadowDx = Float.NaN;
    public float lastShadowDy = Float.NaN;
    public int lastShadowColor = 0;

    public final KeyframeAnimation.Listener parentListener;
    public final LayerBase layer;

    public final KeyframeAnimation<Integer, Integer> colorAnimation;
    public final FloatAnimation distanceAnimation;
    public final FloatAnimation angleAnimation;
    public final FloatAnimation opacityAnimation;
    public final FloatAnimation blurAnimation;

    /**
     * Scratch buffer reused for both matrices, so each matrix's scale entries are read before the
     * next getValues overwrites it.
     */
    public final float[] matrixValues = new float[9];

    public ShadowLayerBinder(KeyframeAnimation.Listener listener, LayerBase layerBase, ShadowEffect dropShadowAnimation) {
        this.parentListener = listener;
        this.layer = layerBase;

        this.colorAnimation = ((ColorValueSpec) dropShadowAnimation.color).createAnimation();
        colorAnimation.addListener(this);
        layerBase.getLifecycleOwner(colorAnimation);

        opacityAnimation = ((FloatValueSpec) dropShadowAnimation.opacity).createAnimation();
        opacityAnimation.addListener(this);
        layerBase.getLifecycleOwner(opacityAnimation);

        angleAnimation = ((FloatValueSpec) dropShadowAnimation.direction).createAnimation();
        angleAnimation.addListener(this);
        layerBase.getLifecycleOwner(angleAnimation);

        distanceAnimation = ((FloatValueSpec) dropShadowAnimation.distance).createAnimation();
        distanceAnimation.addListener(this);
        layerBase.getLifecycleOwner(distanceAnimation);

        blurAnimation = ((FloatValueSpec) dropShadowAnimation.radius).createAnimation();
        blurAnimation.addListener(this);
        layerBase.getLifecycleOwner(blurAnimation);
    }

    @Override
    public final void onValueChanged() {
        parentListener.onValueChanged();
    }

    /**
     * Angle is in degrees, with 0 pointing up. dx is sin(angle) times distance and dy is cos(angle
     * + pi) times distance. So angle 90 with distance 10 gives dx 10 and dy about 0, and angle 0
     * gives dx 0 and dy -10.
     */
    public final void applyShadow(LayerPaint paint, Matrix matrix, int alpha) {
        float angleRadians = this.angleAnimation.getFloatValue() * 0.017453292F;
        float distance = ((Float) this.distanceAnimation.getValue()).floatValue();
        double angle = angleRadians;
        float dx = ((float) Math.sin(angle)) * distance;
        float dy = ((float) Math.cos(angle + 3.141592653589793d)) * distance;
        Matrix layerMatrix = this.layer.transform.getMatrix();
        layerMatrix.getValues(this.matrixValues);
        float layerScaleX = this.matrixValues[0];
        float layerScaleY = this.matrixValues[4];
        matrix.getValues(this.matrixValues);
        float scaleX = this.matrixValues[0];
        float scaleY = this.matrixValues[4];
        // The ratio of the draw matrix's scale to the layer transform's scale converts offsets and
        // blur into the canvas space being drawn. Indices 0 and 4 are the x and y scale entries.
        float scaleRatioX = scaleX / layerScaleX;
        float shadowDx = dx * scaleRatioX;
        float scaleRatioY = scaleY / layerScaleY;
        float shadowDy = dy * scaleRatioY;
        int baseColor = this.colorAnimation.getValue().intValue();
        // Opacity is multiplied by the layer alpha and divided by 255. Opacity 127.5 with alpha
        // 255 gives a shadow alpha of 128, and alpha 0 always gives a transparent shadow.
        int shadowColor = Color.argb(Math.round((((Float) this.opacityAnimation.getValue()).floatValue() * ((float) alpha)) / 255.0f), Color.red(baseColor), Color.green(baseColor), Color.blue(baseColor));
        // Clamping to the smallest positive float keeps the radius above zero, because a zero
        // radius makes setShadowLayer remove the shadow instead of drawing it.
        float blurRadius = Math.max(((Float) this.blurAnimation.getValue()).floatValue() * scaleRatioX, Float.MIN_VALUE);
        // Skipping identical settings avoids resetting the paint's shadow on every frame.
        if (this.lastBlurRadius == blurRadius && this.lastShadowDx == shadowDx && this.lastShadowDy == shadowDy && this.lastShadowColor == shadowColor) {
            return;
        }
        this.lastBlurRadius = blurRadius;
        this.lastShadowDx = shadowDx;
        this.lastShadowDy = shadowDy;
        this.lastShadowColor = shadowColor;
        paint.setShadowLayer(blurRadius, shadowDx, shadowDy, shadowColor);
    }

    /**
     * Passing null removes any value callback. Otherwise the caller's values are scaled by
     * OpacityScaler before the animation uses them.
     */
    public final void setOpacityCallback(FrameValueCallback callback) {
        this.opacityAnimation.setValueCallback(callback == null ? null : new OpacityScaler(callback));
    }
}
