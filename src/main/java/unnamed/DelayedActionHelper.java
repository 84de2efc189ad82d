package unnamed;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * Holds an action posted to run later on the main thread and whether it is still pending
 * (hasFocus, a delegated property: PROPERTIES[0] is its reference); DetachCleanupListener drops
 * the pending action when the view leaves the window.
 */
public final class DelayedActionHelper {
    public static final KProperty[] PROPERTIES = {
            new MutablePropertyReference1Impl(DelayedActionHelper.class, "hasFocus", "getHasFocus()Z", 0)
    };

    public final Handler handler = new Handler(Looper.getMainLooper());
    public Object pendingAction;
    public final ReadWriteProperty<Object, Boolean> hasFocus = Delegates.INSTANCE.notNull();

    public DelayedActionHelper() {
        hasFocus.setValue(this, PROPERTIES[0], Boolean.FALSE);
    }
}
