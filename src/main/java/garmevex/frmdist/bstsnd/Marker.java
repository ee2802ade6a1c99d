package garmevex.frmdist.bstsnd;

/**
 * Empty interface; implementing it adds no methods.
 */
public interface Marker {
}
