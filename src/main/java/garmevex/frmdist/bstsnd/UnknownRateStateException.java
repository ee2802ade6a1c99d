/*
 * Unchecked exception that keeps the unrecognised state number both in a field and in its message.
 */
package garmevex.frmdist.bstsnd;

/** A rate mode that the back press does not know. */
public final class UnknownRateStateException extends RuntimeException {
    public final int state;

    public UnknownRateStateException(int state) {
        super("Unknown rate state: " + state);
        this.state = state;
    }
}
