/*
 * Static helper that asks the context to start a service as a foreground service.
 */
package garmevex.frmdist.bstsnd;

import android.content.Context;
import android.content.Intent;

public final class ServiceStarter {
    private ServiceStarter() {
    }

    /** Starts the service, which promises to run in the foreground. */
    public static void startForegroundService(Context context, Intent intent) {
        // The service must then call startForeground soon, or the system stops it with an error.
        context.startForegroundService(intent);
    }
}
