package unnamed;

import com.opera.android.suggestion.SuggestionListCallback;

/**
 * One request for suggestions: its callback is told once; the answer clears it first
 * (DispatchRunnable5 kind 7 answers with an empty list).
 */
public class SuggestionRequest {
    public SuggestionListCallback callback;

    public SuggestionRequest(SuggestionListCallback callback) {
        this.callback = callback;
    }
}
