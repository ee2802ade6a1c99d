/*
 * Holds the monitoring flag: observe registers an observer against an activity, and update pushes
 * the new value to every live observer in the order they registered.
 */
package garmevex.frmdist.bstsnd;

import android.app.Activity;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A monitoring flag with observers, each bound to an activity: an observer gets the current value
 * when it starts to observe and every update, until its activity is destroyed.
 */
public final class StateHolder {
    public interface Observer {
        void onChanged(boolean value);
    }

    private final Map<Observer, Activity> observers = new LinkedHashMap<>();
    /**
     * null until the first update, so observers that register earlier get no initial call.
     */
    private Boolean value;

    public void observe(Activity owner, Observer observer) {
        // Registering the same observer again only replaces its owner; it keeps its place in the
        // order.
        observers.put(observer, owner);
        if (value != null) observer.onChanged(value);
    }

    public void update(boolean newValue) {
        value = newValue;
        Iterator<Map.Entry<Observer, Activity>> entries = observers.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry<Observer, Activity> entry = entries.next();
            // Observers whose activities are destroyed are dropped here, through the iterator, so
            // removing them inside the loop is allowed.
            if (entry.getValue().isDestroyed()) {
                entries.remove();
            } else {
                entry.getKey().onChanged(newValue);
            }
        }
    }
}
