package unnamed;

/**
 * Rate dialog callback that only holds the tracker given at construction.
 */
public final class BridgeListener implements RateDialogFragment.RateDialogCallback {

    public final RateFlow value;

    /** The rate flow the dialog's clicks go to: the flow AppRatingPrompt hands in (value). */
    public RateFlow flow;

    public BridgeListener(RateFlow value) {
        this.value = value;
        this.flow = value;
    }
}
