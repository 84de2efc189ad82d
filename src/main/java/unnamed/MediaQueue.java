package unnamed;

/**
 * The queue a MediaPlayback plays from (SplitInstallHandler's apply). No caller uses a member of it.
 */
public interface MediaQueue {
}
