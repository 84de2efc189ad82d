package unnamed;

/** Why a host tells its observers of a change. */
public final class ChangeEvent {
    private ChangeEvent() {
    }

    public enum Reason {
        /** The display configuration changed (DispatchAdapter2 kind 2). */
        ConfigChange
    }
}
