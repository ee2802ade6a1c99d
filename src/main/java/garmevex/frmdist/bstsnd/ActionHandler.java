/*
 * Declares no members; it only joins three callback interfaces into one abstract supertype for
 * subclasses.
 */
package garmevex.frmdist.bstsnd;

public abstract class ActionHandler implements ActionCallbacks.Callback, ListenerBase, LifecycleCallback {
}
