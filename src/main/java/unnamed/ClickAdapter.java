package unnamed;

/**
 * What a full-screen ad's click listener (AdClickListener2) reports to: its registry is told of
 * the ad's clicks and of its start.
 */
public class ClickAdapter {
    /** Told of an ad's clicks and of its start. */
    public interface Registry {
        void notifyClicked();

        void notifyStarted();
    }

    public final Registry registry;

    public ClickAdapter(Registry registry) {
        this.registry = registry;
    }
}
