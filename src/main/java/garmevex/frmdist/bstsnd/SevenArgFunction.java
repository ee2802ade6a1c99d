/*
 * Type marker for functions of seven typed parameters returning R; it declares no methods of its
 * own.
 */
package garmevex.frmdist.bstsnd;

public interface SevenArgFunction<P1, P2, P3, P4, P5, P6, P7, R> extends BaseFunction<R> {
}
