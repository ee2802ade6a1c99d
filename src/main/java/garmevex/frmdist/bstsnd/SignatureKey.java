package garmevex.frmdist.bstsnd;

/** A part of an image's cache key: equal keys name the same cached image. */
public interface SignatureKey {
}
