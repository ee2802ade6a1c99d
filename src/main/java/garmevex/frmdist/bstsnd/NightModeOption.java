/*
 * Wraps another key together with the night-mode value, so two requests that differ only in theme
 * get different keys.
 */
package garmevex.frmdist.bstsnd;

import java.util.Objects;

/** A cache key with the night-mode bits, so light and dark themes get their own images. */
public final class NightModeOption implements SignatureKey {
    public final int nightMode;
    public final SignatureKey key;

    public NightModeOption(int nightMode, SignatureKey key) {
        this.nightMode = nightMode;
        this.key = key;
    }

    @Override
    public boolean equals(Object other) {
        // Equal only to another NightModeOption with the same mode and an equal inner key; key
        // must not be null.
        return other instanceof NightModeOption && nightMode == ((NightModeOption) other).nightMode
                && key.equals(((NightModeOption) other).key);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal keys hash alike.
        return Objects.hash(nightMode, key);
    }
}
