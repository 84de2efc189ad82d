package unnamed;

/** A link shown in a list: its text is what copying it puts on the clipboard. */
public final class LinkEntry {
    public final String text;

    public LinkEntry(String text) {
        this.text = text;
    }
}
