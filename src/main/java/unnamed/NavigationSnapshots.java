package unnamed;

import com.opera.android.browser.NavigationHistory;

/**
 * Saved navigation states of the messenger sites: a site left is captured as a snapshot, and its
 * state restored when the site is selected again.
 */
public final class NavigationSnapshots {
    private NavigationSnapshots() {
    }

    /** A site's saved navigation state. */
    public interface Snapshot {
        SerializedNavigation getState();
    }

    /** A snapshot taken from a live history. */
    public static final class SavedSnapshot implements Snapshot {
        public final SerializedNavigation state;

        public SavedSnapshot(SerializedNavigation state) {
            this.state = state;
        }

        @Override
        public SerializedNavigation getState() {
            return state;
        }
    }

    /** Copies the history's entries and current index. */
    public static SavedSnapshot capture(NavigationHistory history) {
        return new SavedSnapshot(new SerializedNavigation(history));
    }
}
