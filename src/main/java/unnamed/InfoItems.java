package unnamed;

/**
 * Info items of a list; a click on an entry shows its title and message in a message dialog
 * (ClickDispatcher kind 12).
 */
public final class InfoItems {

    public static final class Entry {
        public final CharSequence title;
        public final CharSequence message;

        public Entry(CharSequence title, CharSequence message) {
            this.title = title;
            this.message = message;
        }
    }
}
