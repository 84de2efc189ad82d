package unnamed;

/**
 * Rate dialog callback that only holds the tracker given at construction.
 */
public final class BridgeListener implements RateDialogFragment.RateDialogCallback {

    public final RatingDialogController value;

    /**
     * The rate flow the dialog's clicks go to. The controller AppRatingPrompt hands in
     * (RatingDialogController: context, ad-block count, config, review manager and info, result
     * listener) is this same RateFlow; once the two names are one, value is the flow.
     */
    public RateFlow flow;

    public BridgeListener(RatingDialogController value) {
        this.value = value;
    }
}
