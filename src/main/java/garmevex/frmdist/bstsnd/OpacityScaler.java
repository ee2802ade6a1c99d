/*
 * Wraps another frame callback so that its opacity percentages come out as alpha values. A null
 * from the delegate passes through unchanged.
 */
package garmevex.frmdist.bstsnd;

public final class OpacityScaler extends FrameValueCallback {

    public final FrameValueCallback delegate;

    public OpacityScaler(FrameValueCallback callback) {
        this.delegate = callback;
    }

    // Scales an opacity percentage (0..100) to an alpha value (0..255)
    @Override
    public final Object getValue(FrameInfo frameInfo) {
        Float value = (Float) this.delegate.getValue(frameInfo);
        if (value == null) {
            return null;
        }
        // For example, a delegate value of 40 yields 102.
        return Float.valueOf(value.floatValue() * 2.55f);
    }
}
