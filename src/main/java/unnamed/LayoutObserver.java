package unnamed;

import androidx.lifecycle.Observer;

import com.opera.android.search.SuggestionsContainer;

/** Lays the suggestion list out again for each new suggestion layout. */
public final class LayoutObserver implements Observer<SuggestionLayout> {
    public final SuggestionsController controller;
    public final SuggestionsContainer container;

    public LayoutObserver(SuggestionsController controller, SuggestionsContainer container) {
        this.controller = controller;
        this.container = container;
    }

    @Override
    public final void onChanged(SuggestionLayout layout) {
        controller.applyLayout(layout, container, controller.listWrapper, controller.suggestionList);
    }
}
