/*
 * Hands out the context stored in an AppContextHolder through both provider interfaces, checking
 * it with checkNotNull on every call.
 */
package unnamed;

import android.content.Context;

public final class ContextHolder implements InstanceProvider, ValueProvider3 {

    public final AppContextHolder holder;

    public ContextHolder(AppContextHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object get() {
        // The field is read on each call rather than copied in the constructor, so a later change
        // to holder.context is seen.
        Context context = holder.context;
        ObjectUtils.checkNotNull(context);
        return context;
    }

    /** The holder's context, as a value provider gives it. */
    @Override
    public final Object get2() {
        return get();
    }
}
