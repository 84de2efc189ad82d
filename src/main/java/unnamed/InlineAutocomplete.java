package unnamed;

/**
 * The inline completion the URL field shows after the typed text (UrlFieldEditText.autocomplete):
 * typed "exam" with completion suffix "ple" shows "example".
 */
public final class InlineAutocomplete {
    public final Completion completion;

    public InlineAutocomplete(Completion completion) {
        this.completion = completion;
    }

    /** The completed part: the text shown after what the user typed. */
    public static final class Completion {
        public final String suffix;

        public Completion(String suffix) {
            this.suffix = suffix;
        }
    }
}
