package unnamed;

/** Holds tasks that can be called off together; a finished task takes itself out. */
public interface CancellationParent {
    boolean remove(Runnable task);
}
