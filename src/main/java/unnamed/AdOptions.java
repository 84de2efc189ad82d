package unnamed;

/**
 * An ad's video options: whether video plays, starts muted, and uses custom controls (AdFlags, zzff).
 */
public final class AdOptions {
    public boolean videoEnabled;
    public boolean muteEnabled;
    public boolean customControls;
}
