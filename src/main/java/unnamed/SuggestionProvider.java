package unnamed;

import com.opera.android.bar.OmniBar;
import com.opera.android.suggestion.Suggestion;
import com.opera.android.suggestion.SuggestionProviderBridge;

import java.util.Collections;

public final class SuggestionProvider
        extends SuggestionProviderBridge
{
    public final ProviderOwner owner;
    public final SuggestionCallbackHost host;

    /**
     * One placeholder instance per provider, reused for every search.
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

    public SuggestionProvider(DispatchAdapter2 client, SwitchingCallbackAdapter adapter)
    {
        this.owner = client;
        this.host = adapter;
    }

    @Override
    public final void search(
          final String query,
          final boolean queryIsUrl,
          final SuggestionProviderBridge.Callback callback)
    {
        // The casts assume owner and host came in as DispatchAdapter2 and
        // SwitchingCallbackAdapter. Anything else throws ClassCastException.
        final SuggestionsController controller =
            (SuggestionsController)
            ((DispatchAdapter2)
             owner)
            .target;

        final Object sink =
            ((OmniBar.SearchListener)
             (OmniBarCallback)
             ((SwitchingCallbackAdapter)
              host)
             .target)
            .omniBar.controller.model.input.sink;

        final boolean queryChanged =
            controller
            .textWatcher.changed;

        final boolean sinkAttached = (sink != null);

        // If the query text is changed or if a suggestion sink is attached
        // a new empty suggestion list should be returned.
        if (queryChanged || sinkAttached) {
            callback.onSuggestions(Collections.<Suggestion>emptyList());
        }
        else {
            // Otherwise the callback gets exactly one placeholder suggestion.
            callback.onSuggestions(Collections.singletonList(emptySuggestion));
        }
    }

    /**
     * search answers synchronously, so there is nothing to cancel.
     */
    @Override
    public final void cancel()
    {}

    public interface SuggestionCallbackHost {}
    public interface ProviderOwner {}
}
