package unnamed;

/**
 * What a MediaPlayback reports to (SplitInstallHandler's apply). No caller uses a member of it.
 */
public interface MediaListener {
}
