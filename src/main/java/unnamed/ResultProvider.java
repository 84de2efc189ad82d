package unnamed;

/** Provides results to a listener (TaggedCallback2 reports a text field's state to one). */
public final class ResultProvider {
    private ResultProvider() {
    }

    /** Hears a provider's results; the one that gets text states is a SuggestionSource.Callback. */
    public interface Listener {
    }
}
