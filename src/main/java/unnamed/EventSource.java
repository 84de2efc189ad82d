package unnamed;

/**
 * Contract only; implementations decide what snapshot returns and what release frees.
 */
public interface EventSource<E> {

    Object snapshot();

    ConsensusMarker subscribe(EventObserver observer);

    void release();
}
