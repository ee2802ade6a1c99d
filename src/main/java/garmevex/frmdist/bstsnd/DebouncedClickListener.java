/*
 * Calls onDebouncedClick only when more than debounceInterval ms of uptime have passed since the
 * previous click; every click, passed or not, resets lastClickTime.
 */
package garmevex.frmdist.bstsnd;

import android.os.SystemClock;
import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {
    public int debounceInterval;
    public long lastClickTime;

    public abstract void onDebouncedClick();

    @Override
    public final void onClick(View view) {
        long uptimeMillis = SystemClock.uptimeMillis();
        long interval = uptimeMillis - this.lastClickTime;
        this.lastClickTime = uptimeMillis;
        if (interval > this.debounceInterval) {
            onDebouncedClick();
        }
    }
}
