package unnamed;

import android.util.SparseArray;
import android.util.SparseIntArray;

import com.opera.android.suggestion.SuggestionListCallback;
import com.opera.android.suggestion.SuggestionProviderBridge;

import java.util.Collections;
import java.util.function.BooleanSupplier;

/**
 * The omnibox provider of the current search engine's suggestions: each query goes to the engine
 * the source gives (the search engine manager's default), whose answer SuggestionBuilder turns into
 * suggestions. enabled tells whether the per-category limits of SuggestionStats apply.
 */
public final class SuggestionContext extends SuggestionProviderBridge {
    public final Provider4<? extends SuggestionSource> engineSource;
    public final BooleanSupplier enabled;
    /** The engine asked last, so cancel() reaches its request under way. */
    public SuggestionSource activeEngine;

    public SuggestionContext(Provider4<? extends SuggestionSource> engineSource, BooleanSupplier enabled) {
        this.engineSource = engineSource;
        this.enabled = enabled;
    }

    @Override
    public final void search(String query, boolean incognitoMode, SuggestionListCallback callback) {
        SuggestionSource engine = this.engineSource.get();
        this.activeEngine = engine;
        if (engine == null) {
            callback.onSuggestions(Collections.emptyList());
            return;
        }
        engine.requestSuggestions(query, incognitoMode, new SuggestionBuilder(this, query, incognitoMode, callback));
    }

    @Override
    public final void cancel() {
        SuggestionSource engine = this.activeEngine;
        if (engine != null) {
            engine.cancel();
        }
    }

    /**
     * Counts, for one answer, how many results of each category were kept: a result keeps its
     * category (entity, postfix ...) only while the rule of that category allows it.
     */
    public static final class SuggestionStats {
        /** Per result category; categories without a rule take DEFAULT. */
        public static final SparseArray<ScoringRule> RULES = new SparseArray<>();

        /** always: the limits do not apply; threshold: the query length from which the category is kept; limit: how many. */
        public static final class ScoringRule {
            public static final ScoringRule DEFAULT = new ScoringRule(true, 0, Integer.MAX_VALUE);

            public final boolean always;
            public final int threshold;
            public final int limit;

            public ScoringRule(boolean always, int threshold, int limit) {
                this.always = always;
                this.threshold = threshold;
                this.limit = limit;
            }
        }

        public final BooleanSupplier enabled;
        /** The length of the query answered. */
        public final int total;
        public final SparseIntArray counts = new SparseIntArray();

        public SuggestionStats(BooleanSupplier enabled, int total) {
            this.enabled = enabled;
            this.total = total;
        }
    }
}
