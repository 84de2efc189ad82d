package unnamed;

/**
 * Watches the audio state (MultiCallback kind 8 observes its events): each event makes it read
 * the state again, which is handed to the listener its maker sets.
 */
public final class AudioMonitor {
    /** One audio state event; it carries nothing, the monitor reads the state itself. */
    public static final class Event {
    }

    /** Run on every update; null while no one listens. */
    public Runnable onUpdate;

    /** Number of updates since the monitor was made. */
    public int updates;

    public final void update() {
        updates++;
        if (onUpdate != null) {
            onUpdate.run();
        }
    }
}
