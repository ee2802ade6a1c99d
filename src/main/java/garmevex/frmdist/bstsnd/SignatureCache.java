/*
 * Process-wide map from package name to its signature key, shared across threads through
 * ConcurrentHashMap.
 */
package garmevex.frmdist.bstsnd;

import java.util.concurrent.ConcurrentHashMap;

public final class SignatureCache {
    /** The app-version key of each package. */
    public static final ConcurrentHashMap<String, SignatureKey> cache = new ConcurrentHashMap<>();

    private SignatureCache() {
    }
}
