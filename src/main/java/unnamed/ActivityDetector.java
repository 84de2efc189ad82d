package unnamed;

/**
 * Gives a value of its target on each get; kind says which. Kind 24 (SuggestionsController): the
 * search engine manager's current engine, the one SuggestionContext asks for suggestions.
 */
public final class ActivityDetector implements Provider4<SuggestionSource> {
    public final Object target;
    public final int kind;

    public ActivityDetector(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final SuggestionSource get() {
        switch (kind) {
            case 24:
                return ((SearchEngineManager) target).currentEngine;
            default:
                return null;
        }
    }
}
