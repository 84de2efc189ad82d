package unnamed;

/**
 * Hooks the browser activity hands out to the views it builds.
 */
public final class ActivityHooks {
    private ActivityHooks() {
    }

    /** An action run on the activity (BrowserActivityDelegate refreshes its UI). */
    public interface Action {
        void run();
    }
}
