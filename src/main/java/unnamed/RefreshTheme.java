package unnamed;

/** How the start page's own texts (the pull-to-refresh label among them) are drawn over its background. */
public enum RefreshTheme {
    /** Plain text, no shadow. */
    DEFAULT(TextShadow.NONE);

    public final TextShadow textShadow;

    RefreshTheme(TextShadow textShadow) {
        this.textShadow = textShadow;
    }
}
