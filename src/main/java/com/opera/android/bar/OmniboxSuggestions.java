package com.opera.android.bar;

import java.util.ArrayList;
import java.util.List;

/**
 * The omnibox's suggestions for the text being typed.
 */
public final class OmniboxSuggestions {

    /** One lookup for the typed text. */
    public static final class Query {

        /**
         * Gathers the matches a lookup reports; flush hands what was gathered since the last flush
         * to the receiver, in the order the matches came.
         */
        public static final class Collector {
            public final List<SuggestionItem> items = new ArrayList<>();
            public final Receiver receiver;

            public Collector(Receiver receiver) {
                this.receiver = receiver;
            }

            public final void flush() {
                List<SuggestionItem> found = new ArrayList<>(items);
                items.clear();
                receiver.onSuggestions(found);
            }
        }

        /** Gets the matches of one lookup. */
        public interface Receiver {
            void onSuggestions(List<SuggestionItem> items);
        }
    }
}
