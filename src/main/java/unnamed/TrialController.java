package unnamed;

/** The trial of the sync feature; SettingsSyncManager reads whether its state is ENABLED. */
public final class TrialController {
    private TrialController() {
    }

    public enum State {
        ENABLED
    }
}
