package unnamed;

/** A task waiting for the ads SDK's initialization; run once the statuses are delivered. */
public interface InitializationTask {
    void execute();
}
