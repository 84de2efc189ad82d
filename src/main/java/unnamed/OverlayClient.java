package unnamed;

/**
 * The client of an overlay surface (media.mojom.AndroidOverlayClient): told when the surface is
 * dismissed, the time of its last frame, and whether it runs in the power-efficient state.
 */
public interface OverlayClient extends BindingBase {

    /** Waits for the reply to a request sent to the client. */
    interface Callback {
    }

    /** The client's proxy on the other end of a pipe. */
    interface Proxy extends OverlayClient, BindingBase.Proxy2 {
    }

    void sendDismiss();

    void sendTimestamp(long value);

    void onPowerEfficientState(boolean enabled);

    void sendCallback(OverlayProtocol.PendingRequest responder);
}
