package unnamed;

/**
 * Rate dialog callback that only holds the tracker given at construction.
 */
public final class BridgeListener implements RateDialogFragment.RateDialogCallback {

    public final RatingDialogController value;

    public BridgeListener(RatingDialogController value) {
        this.value = value;
    }
}
