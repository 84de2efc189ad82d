package unnamed;

import com.opera.android.suggestion.Suggestion;
import com.opera.android.suggestion.SuggestionManagerBridge;

import java.util.Collections;
import java.util.List;

/**
 * Tracks the suggestion queries of one showing of the omnibox list: each query sent to the native
 * suggestion manager takes the next request id, and its answer (SuggestionUpdateCallback) is
 * handed to the listener through a main-thread task, unless it repeats the last query's list.
 * cancel() drops a delivery still waiting and forgets the last answer, so the next one is delivered.
 */
public final class SuggestionController {
    /** Gets each delivered list with the query it answers. */
    public interface Listener {
        void onResults(String query, List<Suggestion> results);
    }

    public final SuggestionManagerBridge bridge;
    public final TaskExecutor executor;
    public final Listener listener;
    public int requestId;
    public String lastQuery;
    public List<Suggestion> lastSuggestions = Collections.emptyList();
    /** The delivery waiting to run, if any. */
    public ChainedTask<Void, Void> pendingTask;

    public SuggestionController(SuggestionManagerBridge bridge, TaskExecutor executor, Listener listener) {
        this.bridge = bridge;
        this.executor = executor;
        this.listener = listener;
    }

    public final void cancel() {
        ChainedTask<Void, Void> task = this.pendingTask;
        if (task != null) {
            task.cancel(false);
            this.pendingTask = null;
        }
        this.lastQuery = null;
        this.lastSuggestions = Collections.emptyList();
    }
}
