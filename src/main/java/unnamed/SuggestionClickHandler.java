package unnamed;

/** Where a click on a suggestion of the section goes: the screen that shows the section. */
public final class SuggestionClickHandler {
    public final SuggestionsFragment fragment;

    public SuggestionClickHandler(SuggestionsFragment fragment) {
        this.fragment = fragment;
    }
}
