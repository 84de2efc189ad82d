package unnamed;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

/** The suggestions shown, as last loaded (CallbackDispatcher kind 18 hands a loaded list). */
public final class SuggestionListModel {
    public final MutableLiveData<List> suggestions = new MutableLiveData<>();

    public static void onSuggestionsLoaded(SuggestionListModel model, List suggestions) {
        model.suggestions.setValue(suggestions);
    }
}
