package unnamed;

/** Events of a device connection (the flow pairing's session). */
public final class ConnectionEvents {
    /** Hears that the connection failed; index tells which error (PairingCodeController's flow). */
    public interface Listener {
        void onError(int index);
    }

    private ConnectionEvents() {
    }
}
