package unnamed;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ObservableProperty;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * One on/off flag kept as a delegated property ("flag", its first delegated property):
 * ClearFlagAction turns it off through the delegate. It starts with the value it is made with.
 */
public final class FlagState {
    public static final KProperty[] delegatedProperties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(FlagState.class, "flag", "getFlag()Z", 0))
    };

    public final ReadWriteProperty flagDelegate;

    public FlagState(boolean initial) {
        this.flagDelegate = new ObservableProperty<Boolean>(Boolean.valueOf(initial)) {
        };
    }

    public final boolean getFlag() {
        return ((Boolean) this.flagDelegate.getValue(this, delegatedProperties[0])).booleanValue();
    }

    public final void setFlag(boolean value) {
        this.flagDelegate.setValue(this, delegatedProperties[0], Boolean.valueOf(value));
    }
}
