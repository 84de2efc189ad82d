package unnamed;

/**
 * A fixed ToggleItem made of a label and an int state, whose lifecycle hooks all do nothing.
 * isActive and isEnabled both derive from the state alone.
 */
public final class FeatureToggleState implements ToggleItem {
    public final String label;
    public final int state;

    public FeatureToggleState(String label, int state) {
        this.label = label;
        this.state = state;
    }

    @Override // unnamed.ToggleItem
    public final boolean isActive() {
        // Example: state 0 is active and enabled, state 2 is enabled but not active, and state 1
        // is neither.
        return this.state == 0;
    }

    @Override // unnamed.ToggleItem
    public final void onAttached() {
    }

    @Override // unnamed.ToggleItem
    public final void onDetached() {
    }

    @Override // unnamed.ToggleItem
    public final String getLabel() {
        return this.label;
    }

    @Override // unnamed.ToggleItem
    public final void onShown() {
    }

    @Override // unnamed.ToggleItem
    public final void onHidden() {
    }

    @Override // unnamed.ToggleItem
    public final void onSelected() {
    }

    @Override // unnamed.ToggleItem
    public final void onDeselected() {
    }

    @Override // unnamed.ToggleItem
    public final void onReset() {
    }

    @Override // unnamed.ToggleItem
    public final boolean isEnabled() {
        int i = this.state;
        // Every active item is also enabled, because state 0 passes both checks.
        return i == 2 || i == 0;
    }
}
