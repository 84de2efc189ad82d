package unnamed;

/** The check of a pairing code shown on both devices. */
public final class PairingCodeChecker {
    private PairingCodeChecker() {
    }

    /** Told whether the user confirmed the code or gave up the pairing. */
    public interface Listener {
        void onSuccess();

        void onCancel();
    }
}
