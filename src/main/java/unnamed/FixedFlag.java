/*
 * Toggle that always reports disabled and ignores setEnabled, yet exposes the NonNullLiveData flow
 * it was built with.
 */
package unnamed;

public final class FixedFlag implements Toggle {
    public final NonNullLiveData flow;

    public FixedFlag(NonNullLiveData flow) {
        this.flow = flow;
    }

    @Override
    public final NonNullLiveData<Boolean> getFlow() {
        return this.flow;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final void setEnabled(boolean enabled) {
    }
}
