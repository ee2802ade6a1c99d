/*
 * Declares an empty nested Tag interface inside an otherwise empty interface.
 */
package garmevex.frmdist.bstsnd;

public interface Tagged {

    public interface Tag {
    }
}
