package unnamed;

/**
 * Options of a load. For a wallpaper: whether a preview (thumbnail) is wanted, the wanted size, and
 * whether the dark variant is drawn. For the consent step of onboarding: the consent flags asked
 * and granted, whether the step was dismissed, and whether the user opened its menu.
 */
public final class LoadOptions {
    public final boolean preview;
    public final boolean simple;
    public final int width;
    public final int height;
    public final int minWidth;
    public final int minHeight;
    public final boolean variant;
    public final boolean darkTheme;

    public final int askedFlags;
    public final int grantedFlags;
    public final boolean dismissed;
    public final boolean source;

    public LoadOptions(boolean preview, int width, int height, boolean variant) {
        this.preview = preview;
        this.simple = preview;
        this.width = width;
        this.height = height;
        this.minWidth = width;
        this.minHeight = height;
        this.variant = variant;
        this.darkTheme = variant;
        this.askedFlags = 0;
        this.grantedFlags = 0;
        this.dismissed = false;
        this.source = false;
    }

    public LoadOptions(int askedFlags, int grantedFlags, boolean dismissed, boolean source) {
        this.askedFlags = askedFlags;
        this.grantedFlags = grantedFlags;
        this.dismissed = dismissed;
        this.source = source;
        this.preview = false;
        this.simple = false;
        this.width = 0;
        this.height = 0;
        this.minWidth = 0;
        this.minHeight = 0;
        this.variant = false;
        this.darkTheme = false;
    }

    /** Whether any of the consent flags was asked. */
    public boolean includes(int flags) {
        return (askedFlags & flags) != 0;
    }
}
