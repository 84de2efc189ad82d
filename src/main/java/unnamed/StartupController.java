package unnamed;

/**
 * The browser engine's start-up; a StartupCallback hears whether it succeeded.
 */
public final class StartupController {
    private StartupController() {
    }

    public interface StartupCallback {
        void onSuccess();

        void onFailure();
    }
}
