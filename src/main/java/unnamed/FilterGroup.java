package unnamed;

import java.util.Collections;
import java.util.List;

/** Groups of filtered items. */
public final class FilterGroup {
    private FilterGroup() {
    }

    /**
     * Counts the items it was last given (CallbackDispatcher2 kind 21 sets them and refreshes); its
     * listener, when set, hears each new count.
     */
    public static final class CountingFilter {
        /** Hears each new count. */
        public interface Listener {
            void onCountChanged(int count);
        }

        public List<Object> items = Collections.emptyList();
        public int count;
        public Listener listener;

        public void refresh() {
            count = items != null ? items.size() : 0;
            if (listener != null) {
                listener.onCountChanged(count);
            }
        }
    }
}
