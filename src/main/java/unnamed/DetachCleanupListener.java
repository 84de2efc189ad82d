/*
 * When the view is detached, cancels the owner's pending action on its handler and sets hasFocus
 * to false, but only if hasFocus was true. Attaching does nothing.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import kotlin.reflect.KProperty;

public final class DetachCleanupListener implements View.OnAttachStateChangeListener {

    public final DelayedActionHelper owner;

    public DetachCleanupListener(DelayedActionHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onViewAttachedToWindow(View v) {}

    @Override
    public void onViewDetachedFromWindow(View v) {
        // Index 0 of PROPERTIES is the delegated property passed to both getValue and setValue.
        KProperty[] properties = DelayedActionHelper.PROPERTIES;
        if (owner.hasFocus.getValue(owner, properties[0])) {
            Handler h = owner.handler;
            Object action = owner.pendingAction;
            h.removeCallbacks((Runnable) action);
            owner.hasFocus.setValue(owner, properties[0], Boolean.FALSE);
        }
    }
}
