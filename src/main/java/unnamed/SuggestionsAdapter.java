package unnamed;

/**
 * The omnibox suggestions' adapter types. Listener is what the suggestions controller's clipboard
 * watcher holds as its listener (CallbackHolder); nothing is called on it.
 */
public final class SuggestionsAdapter {
    public interface Listener {
    }
}
