package unnamed;

/**
 * When invoked, sets the first delegated flag of the target to false.
 */
public final class ClearFlagAction extends vj4 implements kq3 {
    public final FlagState target;

    public ClearFlagAction(FlagState state) {
        super(0);
        this.target = state;
    }

    @Override
    public final Object invoke() {
        FlagState state = this.target;
        // Throws NullPointerException if target is null.
        state.getClass();
        bi4 property = FlagState.delegatedProperties[0];
        state.flagDelegate.setValue((Object) state, property, (Object) Boolean.FALSE);
        return cz8.a;
    }
}
