/*
 * A no-argument Kotlin function object that, when invoked, sets the given FlagState's first
 * delegated property to false through its flag delegate and returns Unit.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class ClearFlagAction extends Lambda implements Function0 {
    public final FlagState target;

    public ClearFlagAction(FlagState state) {
        super(0);
        this.target = state;
    }

    @Override
    public final Object invoke() {
        FlagState state = this.target;
        // getClass only serves to throw NullPointerException when the state is null.
        state.getClass();
        KProperty property = FlagState.delegatedProperties[0];
        // The delegate is given the owner and the property at index 0, which must be the one it
        // backs.
        state.flagDelegate.setValue((Object) state, property, (Object) Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
