/*
 * Adapts DebouncedClickListener so that subclasses only supply execute.
 */
package garmevex.frmdist.bstsnd;

/** A click action that runs once a click gets through the debounce interval. */
public abstract class ClickAction extends DebouncedClickListener {
    protected ClickAction() {
        // Set here, before any click, so every subclass starts with an interval of 500.
        debounceInterval = 500;
    }

    public abstract void execute();

    @Override
    public final void onDebouncedClick() {
        execute();
    }
}
