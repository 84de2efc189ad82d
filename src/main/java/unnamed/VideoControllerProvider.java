package unnamed;

/**
 * Single-method source of the video controller as an IRemoteHandle.
 */
public interface VideoControllerProvider {
    /**
     * Returns associated {@link IRemoteHandle}.
     */
    public abstract IRemoteHandle getVideoController();
}
