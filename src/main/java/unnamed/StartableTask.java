package unnamed;

/** A task that is started once its owner is ready (TaggedCallback2's start: the starter's activity is told to update). */
public interface StartableTask {
    void start();
}
