package unnamed;

/**
 * The settings page's night mode row (SettingsNewState.textItem): whether it is on and the caption
 * it shows.
 */
public final class TextItemState {
    public final boolean checked;
    public final String summary;

    public TextItemState(boolean checked, String summary) {
        this.checked = checked;
        this.summary = summary;
    }
}
