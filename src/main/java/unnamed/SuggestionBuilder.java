/*
 * Turns result items for one query into browser suggestions and hands them all to the callback in
 * one call. Each item gets a score that falls with its position. An item keeps its own kind only
 * while its category's scoring rule allows; otherwise it becomes a plain name item. Per-category
 * counts are kept in a SuggestionStats created for this batch from the provider's enabled check
 * and the query length.
 */
package unnamed;

import com.opera.android.suggestion.Suggestion;
import com.opera.android.suggestion.SuggestionListCallback;
import com.opera.android.suggestion.SuggestionProviderBridge;

import java.util.ArrayList;
import java.util.List;

public final class SuggestionBuilder {
    public final SuggestionContext provider;
    public final String query;
    public final boolean incognito;
    public final SuggestionListCallback callback;

    public SuggestionBuilder(SuggestionContext provider, String query, boolean incognito, SuggestionListCallback callback) {
        this.provider = provider;
        this.query = query;
        this.incognito = incognito;
        this.callback = callback;
    }


    public final void onResults(List<DownloadItem2.ItemInfo> results) {
        // At most 10 results are turned into suggestions.
        int resultCount = Math.min(10, results.size());
        ArrayList<Suggestion> suggestions = new ArrayList<>(resultCount);
        SuggestionContext.SuggestionStats stats = new SuggestionContext.SuggestionStats(provider.enabled, query.length());
        for (int i = 0; i < resultCount; i++) {
            DownloadItem2.ItemInfo downloadItem = results.get(i);
            int baseScore = incognito ? 1300 : 1200;
            // Scores use the full list size, not the capped count. With 15 results outside
            // incognito, the first scores 15 - 0 + 1200 = 1215 and the tenth 15 - 9 + 1200 = 1206;
            // incognito adds 100.
            int score = results.size() - i + baseScore;
            int category = downloadItem.type;
            // Categories without their own rule use the DEFAULT rule.
            SuggestionContext.SuggestionStats.ScoringRule rule = SuggestionContext.SuggestionStats.RULES.get(category, SuggestionContext.SuggestionStats.ScoringRule.DEFAULT);
            // A high score is allowed when the enabled check is false or the rule is marked
            // always.
            boolean canReturnHighScore = !stats.enabled.getAsBoolean() || rule.always;
            boolean exceedsHorizontalThreshold = stats.total >= rule.threshold;
            boolean underVerticalQuota = stats.counts.get(category) < rule.limit;
            // Results outside their category's limits fall back to a plain item.
            if ((!canReturnHighScore || !exceedsHorizontalThreshold || !underVerticalQuota) && downloadItem.type != 0) {
                downloadItem = DownloadItem2.ItemInfo.of(downloadItem.name);
            }

            // The count is bumped after any downgrade, so a demoted item counts toward type 0
            // instead of its original category.
            stats.counts.put(downloadItem.type, stats.counts.get(downloadItem.type) + 1);

            Suggestion suggestion;
            // Type 0 and unknown types produce the same plain suggestion. Type 1 carries the path,
            // URI, MIME type, description and size, and type 2 carries the path and name.
            switch (downloadItem.type) {
                case 0:
                    suggestion = new Suggestion(8, downloadItem.name, "", downloadItem.name, null, null, score, "", 0, -1);
                    break;
                case 1:
                    suggestion = new Suggestion(18, downloadItem.path, downloadItem.uri, downloadItem.mimeType, null, downloadItem.name, score, downloadItem.description, downloadItem.size, -1);
                    break;
                case 2:
                    suggestion = new Suggestion(19, downloadItem.path, "", downloadItem.name, null, null, score, "", 0, -1);
                    break;
                default:
                    suggestion = new Suggestion(8, downloadItem.name, "", downloadItem.name, null, null, score, "", 0, -1);
                    break;
            }
            suggestions.add(suggestion);
        }
        // Called even when results is empty, with an empty list.
        callback.onSuggestions(suggestions);
    }
}
