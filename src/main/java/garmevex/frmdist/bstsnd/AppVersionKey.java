/*
 * Serves as a cache signature whose equality rests on the version string alone.
 */
package garmevex.frmdist.bstsnd;

/** The app's version as a cache key: a new version does not reuse earlier cached images. */
public final class AppVersionKey implements SignatureKey {
    public final String version;

    public AppVersionKey(String version) {
        this.version = version;
    }

    @Override
    public boolean equals(Object other) {
        // Keys built from equal strings are equal and hash alike, so a cache key list holding
        // either one matches the other.
        return other instanceof AppVersionKey && version.equals(((AppVersionKey) other).version);
    }

    @Override
    public int hashCode() {
        return version.hashCode();
    }
}
