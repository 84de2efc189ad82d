package unnamed;

/**
 * A runnable that does nothing.
 */
public final class NoOpRunnable implements Runnable {

    /**
     * Stateless, so one shared instance suffices.
     */
    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    @Override
    public void run() {
    }
}
