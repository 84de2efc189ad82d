package unnamed;

/**
 * An info row whose click shows its title and message in a message dialog (ClickHandler kind 11).
 */
public final class InfoEntry {
    public final CharSequence title;
    public final CharSequence message;

    public InfoEntry(CharSequence title, CharSequence message) {
        this.title = title;
        this.message = message;
    }
}
