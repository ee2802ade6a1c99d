/*
 * Supplies the context held by a ContextHolder on each get call and refuses to hand out null.
 */
package garmevex.frmdist.bstsnd;

import android.content.Context;

public final class ContextProvider implements InstanceProvider {
    public final ContextHolder module;

    public ContextProvider(ContextHolder module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        Context context = (Context) module.context;
        // The check runs on every call, so a holder whose context is null at that moment fails
        // here.
        if (context == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else {
            return context;
        }
    }
}
