/*
 * Rejects a null argument with a NullPointerException and otherwise returns it.
 */
package garmevex.frmdist.bstsnd;

public final class GlidePreconditions {
    private GlidePreconditions() {
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) throw new NullPointerException("Argument must not be null");
        return value;
    }
}
