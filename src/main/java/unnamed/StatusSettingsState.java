package unnamed;

/**
 * What a status settings screen shows (AddressListObserver kind 5): the header badge, the
 * summary and detail rows' texts, and the footer text.
 */
public final class StatusSettingsState {
    public final BadgeState header;
    public final LabelText summary;
    public final LabelText detail;
    public final LabelText footer;

    public StatusSettingsState(BadgeState header, LabelText summary, LabelText detail, LabelText footer) {
        this.header = header;
        this.summary = summary;
        this.detail = detail;
        this.footer = footer;
    }
}
