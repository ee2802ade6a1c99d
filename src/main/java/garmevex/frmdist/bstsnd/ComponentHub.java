/*
 * Keeps a static instance slot for app-wide use, along with a kind fixed at construction and a
 * fresh StateHolder.
 */
package garmevex.frmdist.bstsnd;

/** Holds the monitoring state that the main screens observe. */
public final class ComponentHub {
    public static ComponentHub instance;
    public final int kind;
    public final Object value = new StateHolder();

    public ComponentHub(int kind) {
        this.kind = kind;
    }
}
