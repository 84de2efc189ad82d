package unnamed;

/**
 * The shared Stoppable that StoppableSupplier hands out: not stopped until stop() is called, and
 * stopped from then on.
 */
public final class DefaultStoppable implements Stoppable {
    private volatile boolean stopped;

    @Override
    public void stop() {
        stopped = true;
    }

    @Override
    public boolean isStopped() {
        return stopped;
    }
}
