/*
 * Receives a suggestion list for one query and hands it to the SuggestionController for dispatch.
 * An update is skipped when both the query and the list equal the last ones stored. Otherwise the
 * controller's last query and list are replaced, any pending task is cancelled, and a new
 * background DispatchRunnable2 is scheduled.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.opera.android.suggestion.Suggestion;
import com.opera.android.suggestion.SuggestionListCallback;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class SuggestionUpdateCallback implements SuggestionListCallback {
    public final SuggestionController owner;
    public final String query;
    public final int attempt;

    public SuggestionUpdateCallback(SuggestionController controller, String query, int attempt) {
        this.owner = controller;
        this.query = query;
        this.attempt = attempt;
    }

    @Override
    public void onSuggestions(@NonNull List<Suggestion> suggestions) {
        SuggestionController controller = this.owner;
        String query = this.query;
        // TextUtils.equals handles nulls. Example: a repeat of query "abc" with an equal list
        // changes nothing and schedules nothing.
        if (!TextUtils.equals(controller.lastQuery, query) || !controller.lastSuggestions.equals(suggestions)) {
            controller.lastSuggestions = suggestions;
            controller.lastQuery = query;
            ChainedTask<Void, Void> oldTask = controller.pendingTask;
            if (oldTask != null) {
                // Cancelled before being replaced, so at most one dispatch task is tracked in
                // pendingTask.
                oldTask.cancel(false);
            }

            DispatchRunnable2 task = new DispatchRunnable2(this, 15, suggestions);
            // The delay depends on attempt: attempt 1 schedules at 0 ms, and attempt 2 or more
            // waits 50 ms.
            ChainedTask.ChainBuilder<Void, Void> chain = controller.executor.postOnBackground(task);
            (controller.pendingTask = new ChainedTask<>(chain))
                    .scheduleDelayed(null, this.attempt > 1 ? 50L : 0L, TimeUnit.MILLISECONDS);
        }
    }
}
