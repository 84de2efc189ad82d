package unnamed;

/**
 * Rate dialog callback that only holds the tracker given at construction.
 */
public final class BridgeListener implements RateDialogFragment.RateDialogCallback {

    public final RateDialogTracker value;

    public BridgeListener(RateDialogTracker value) {
        this.value = value;
    }
}
