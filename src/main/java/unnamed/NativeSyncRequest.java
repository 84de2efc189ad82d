package unnamed;

/**
 * A sync request running in native code under the given handle; its reply goes to the callback.
 */
public final class NativeSyncRequest {
    public final long nativeHandle;
    public final BridgeCallback callback;

    public NativeSyncRequest(long nativeHandle, BridgeCallback callback) {
        this.nativeHandle = nativeHandle;
        this.callback = callback;
    }

    /** Called with the native reply. */
    public final void onReply(Object reply) {
        callback.onResult2(reply);
    }
}
