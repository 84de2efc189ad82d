package unnamed;

/** A settings screen; its observers are told nothing by a member any caller names. */
public final class SettingsScreen {
    /** Observes a settings screen (AddressListObserver registers as one; no call through it is made). */
    public interface Observer {
    }

    private SettingsScreen() {
    }
}
