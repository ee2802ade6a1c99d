/*
 * Answers whether the user holds an active purchase, read through the helper's singleton.
 */
package garmevex.frmdist.bstsnd;

import com.zipoapps.premiumhelper.e;

public final class BackPressHandler {
    private BackPressHandler() {
    }

    /** True when the user has an active purchase. */
    public static boolean isActive() {
        return e.a.a().h.hasActivePurchase();
    }
}
