package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.opera.android.search.SuggestionsContainer;

/**
 * Hears the suggestion list's flag that its dividers depend on and lays the list out again in the
 * current suggestion layout.
 */
public final class VisibilityObserver implements Observer<Object> {
    public final SuggestionsController controller;
    public final LiveData<SuggestionLayout> layout;
    public final SuggestionsContainer container;

    public VisibilityObserver(SuggestionsController controller, LiveData<SuggestionLayout> layout, SuggestionsContainer container) {
        this.controller = controller;
        this.layout = layout;
        this.container = container;
    }

    @Override
    public final void onChanged(Object value) {
        controller.applyLayout(layout.getValue(), container, controller.listWrapper, controller.suggestionList);
    }
}
