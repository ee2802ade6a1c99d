// Stand-in for androidx.lifecycle's ViewModel: the base of a screen's view model.
package androidx.lifecycle;

/**
 * Has no onCleared hook, unlike AndroidX.
 */
public abstract class ViewModel {
}
