package unnamed;

/**
 * The measurement front end that a data collection change is posted to (DataCollectionTask): it
 * holds the measurement whose default collection state is set, and is told when the change is
 * done so it can bring its own state up to date.
 */
public abstract class CollectionController {
    /** The measurement service whose collection state is changed. */
    public final Object measurement;

    protected CollectionController(Object measurement) {
        this.measurement = measurement;
    }

    /** Called once a change of the default collection state has been applied and logged. */
    public abstract void onFinished();
}
