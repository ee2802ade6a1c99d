/*
 * Generic function type that takes four arguments and returns a result.
 */
package garmevex.frmdist.bstsnd;

public interface QuadFunction<P1, P2, P3, P4, R> extends FunctionMarker<R> {
    R apply(P1 p1, P2 p2, P3 p3, P4 p4);
}
