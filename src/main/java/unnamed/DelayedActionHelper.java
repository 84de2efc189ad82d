package unnamed;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * Holds an action posted to run later on the main thread and whether it is still pending
 * (hasFocus, a delegated property: PROPERTIES[0] is its reference); DetachCleanupListener drops
 * the pending action when the view leaves the window.
 */
public final class DelayedActionHelper implements TextWatcher {
    public static final KProperty[] PROPERTIES = {
            new MutablePropertyReference1Impl(DelayedActionHelper.class, "hasFocus", "getHasFocus()Z", 0)
    };

    public final Handler handler = new Handler(Looper.getMainLooper());
    public Object pendingAction;
    public final ReadWriteProperty<Object, Boolean> hasFocus = Delegates.INSTANCE.notNull();

    public DelayedActionHelper() {
        hasFocus.setValue(this, PROPERTIES[0], Boolean.FALSE);
    }

    /** How long after the last edit the user still counts as typing. */
    public static final long IDLE_DELAY_MS = 1000L;

    public Function1<Boolean, Unit> onActive;

    /**
     * As a TextWatcher (the image editor's text fields): the first edit reports true to onActive,
     * and IDLE_DELAY_MS after the last edit false is reported.
     */
    public DelayedActionHelper(Function1<Boolean, Unit> onActive) {
        this();
        this.onActive = onActive;
        this.pendingAction = (Runnable) () -> {
            hasFocus.setValue(this, PROPERTIES[0], Boolean.FALSE);
            this.onActive.invoke(Boolean.FALSE);
        };
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (onActive == null) {
            return;
        }
        if (!hasFocus.getValue(this, PROPERTIES[0])) {
            hasFocus.setValue(this, PROPERTIES[0], Boolean.TRUE);
            onActive.invoke(Boolean.TRUE);
        }
        handler.removeCallbacks((Runnable) pendingAction);
        handler.postDelayed((Runnable) pendingAction, IDLE_DELAY_MS);
    }
}
