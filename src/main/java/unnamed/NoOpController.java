package unnamed;

/**
 * Adds nothing to the base controller except refusing dismissal.
 */
public final class NoOpController extends BaseController {
    /** The AppMeasurement whose executor a fetch this controller starts (HttpFetchTask) reports to. */
    public Object measurement;

    public NoOpController(final ControllerCallback callback) {
        super(callback);
    }

    @Override
    public final boolean isDismissible() {
        // Always false, whatever the state.
        return false;
    }
}
