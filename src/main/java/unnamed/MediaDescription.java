package unnamed;

/** The description of the media a session plays, as shown to the system. */
public final class MediaDescription {
    public final TextList authors;

    public MediaDescription(TextList authors) {
        this.authors = authors;
    }

    /** Collects the description's parts; build() makes the description. */
    public static final class Builder {
        public TextList authors;

        public MediaDescription build() {
            return new MediaDescription(authors);
        }
    }
}
