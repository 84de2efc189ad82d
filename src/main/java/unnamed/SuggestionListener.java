/*
 * Callbacks for updates to a sidebar panel and to a suggestion. EMPTY is a shared instance that
 * ignores both, for use where no listener is wanted.
 */
package unnamed;

import com.opera.android.suggestion.Suggestion;

public interface SuggestionListener {
    public static final SuggestionListener EMPTY = new SuggestionListener() {
        @Override
        public final void onItemUpdated(SidebarPanel panel, boolean result) {
        }

        @Override
        public final void onSuggestionUpdated(Suggestion suggestion, boolean link) {
        }
    };

    void onItemUpdated(SidebarPanel fragment, boolean orientationChanged);

    void onSuggestionUpdated(Suggestion suggestion, boolean absoluteIndex);
}
