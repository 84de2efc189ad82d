package unnamed;

/**
 * A step run on the main thread with a target and one value; the kind tells the work. Kind 13
 * (TaggedCallback2's popular events fetch) is handed the controller and the unfiltered events.
 */
public final class PairedTaggedCallback implements Runnable {
    public final Object target;
    public final int kind;
    public final Object value;

    public PairedTaggedCallback(Object target, int kind, Object value) {
        this.target = target;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 13:
            default:
                // The controller keeps nothing of the unfiltered events: only the checks below run.
                ((ItemStateController) target).getClass();
                ((SourcePairHolder) value).getClass();
        }
    }
}
