/*
 * Omnibar suggestion provider that never searches. Each call answers at once with either an empty
 * list or one shared placeholder suggestion. The placeholder goes out only when no query edit is
 * pending and the omnibar input has no sink attached. cancel has nothing to stop, because no work
 * outlives search.
 */
package unnamed;

import com.opera.android.bar.OmniBar;
import com.opera.android.suggestion.Suggestion;
import com.opera.android.suggestion.SuggestionListCallback;
import com.opera.android.suggestion.SuggestionProviderBridge;

import java.util.Collections;

public final class SuggestionProvider
        extends SuggestionProviderBridge
{
    public final SuggestionsController owner;
    public final OmniBar.SearchSink host;

    /**
     * One placeholder instance, built with type 15 and empty text fields, is reused for every
     * search that returns it.
     */
    public final Suggestion emptySuggestion = new Suggestion(
            15,
            "",
            "",
            "",
            null,
            null,
            Integer.MAX_VALUE,
            "",
            0,
            -1
    );

    public SuggestionProvider(SuggestionsController owner, OmniBar.SearchSink host)
    {
        this.owner = owner;
        this.host = host;
    }

    @Override
    public final void search(
          final String query,
          final boolean queryIsUrl,
          final SuggestionListCallback callback)
    {
        final SuggestionsController controller = this.owner;

        // Any null link in this chain throws NullPointerException before the callback is called.
        final Object sink = this.host.omniBar.controller.model.input.sink;

        final boolean queryChanged =
            controller
            .textWatcher.isQueryPending;

        final boolean sinkAttached = (sink != null);

        // If the query text is changed or if a suggestion sink is attached
        // a new empty suggestion list should be returned.
        if (queryChanged || sinkAttached) {
            // The query and URL flag never affect the answer; only the pending-edit state and the
            // sink decide it.
            callback.onSuggestions(Collections.<Suggestion>emptyList());
        }
        else {
            callback.onSuggestions(Collections.singletonList(emptySuggestion));
        }
    }

    @Override
    public final void cancel()
    {}

    /**
     * Empty marker interfaces with no members.
     */
    public interface SuggestionCallbackHost {}
    public interface ProviderOwner {}
}
