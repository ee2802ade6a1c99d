/*
 * Observer of the monitoring flag that copies each new value onto the main screen's binding.
 */
package garmevex.frmdist.bstsnd;

import garmevex.frmdist.bstsnd.ui.activities.HC_MainActivity;

/**
 * Shows the monitoring state on the main screen: the listen button and the controls that need it.
 * When listening runs with the equaliser panel open, the equaliser is set up as opening it does.
 */
public final class ObserverAdapter implements StateHolder.Observer {
    public final HC_MainActivity activity;
    public final int kind;

    public ObserverAdapter(HC_MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(boolean monitoring) {
        activity.binding.listenButton.setSelected(monitoring);
        // The controls tied to monitoring are enabled only while it runs.
        activity.binding.setEnabled(monitoring);
        // Acts only when monitoring turns on and expandableLayout.a() returns true; turning it off
        // leaves the equaliser as it is.
        if (monitoring && activity.binding.expandableLayout.a()) ExpandClickListener.setUpEqualizer(activity);
    }
}
