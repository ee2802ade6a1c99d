/*
 * Final class with no members and no declared constructor.
 */
package garmevex.frmdist.bstsnd;

public final class UtilityHolder {
}
