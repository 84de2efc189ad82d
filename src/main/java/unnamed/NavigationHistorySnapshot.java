/*
 * A NavigationHistory held in memory. It either starts empty or copies another history's current
 * index and every entry. Each copied entry is wrapped in a NavigationEntrySnapshot, so its id,
 * URLs, title, flags and byte arrays are read once, at copy time. canGoToOffset always answers
 * false.
 */
package unnamed;

import com.opera.android.browser.NavigationEntry;
import com.opera.android.browser.NavigationHistory;

import java.util.ArrayList;

public final class NavigationHistorySnapshot implements NavigationHistory {
    /**
     * Raw list holding NavigationEntrySnapshot objects; getEntryAtIndex casts on read, and an
     * index outside 0 to size minus 1 throws IndexOutOfBoundsException from ArrayList.
     */
    public final ArrayList entries;
    /**
     * This index is not checked against the entry count, so it can be out of range for the list.
     */
    public int currentIndex;
    
    /**
     * Starts with no entries at the given currentIndex, so the index can point past the end until
     * entries are added.
     */
    public NavigationHistorySnapshot(int currentIndex) {
        this.entries = new ArrayList();
        this.currentIndex = currentIndex;
    }
    
    public NavigationHistorySnapshot(NavigationHistory history) {
        // The list is sized to the source's count; a source of three entries at index 2 gives
        // three copies and currentIndex 2.
        this.entries = new ArrayList(history.getEntryCount());
        this.currentIndex = history.getCurrentEntryIndex();

        // getEntryCount is read on each pass, so the loop follows the source's count as it stands
        // while copying.
        for (int i = 0; i < history.getEntryCount(); ++i) {
            this.entries.add(new NavigationEntrySnapshot(history.getEntryAtIndex(i)));
        }
    }
    
    @Override
    public final int getCurrentEntryIndex() {
        return this.currentIndex;
    }

    @Override
    public final NavigationEntry getEntryAtIndex(int index) {
        return (NavigationEntry)this.entries.get(index);
    }

    @Override
    public final int getEntryCount() {
        return this.entries.size();
    }

    @Override
    public final boolean canGoToOffset(int offset) {
        // The snapshot cannot navigate, so no offset, not even 0, is reported as reachable.
        return false;
    }

    public static final class NavigationEntrySnapshot implements NavigationEntry {
        public final int entryId;
        public final String url;
        public final String title;
        public final byte[] pageState;
        public final byte[] postData;
        public final boolean userInitiated;
        public final String originalUrl;
        public final boolean valid;

        /**
         * The page state and post data arrays are kept as the entry returns them and are not copied here.
         */
        public NavigationEntrySnapshot(NavigationEntry entry) {
            this.entryId = entry.getId();
            this.url = entry.getUrl();
            this.originalUrl = entry.getOriginalUrl();
            this.title = entry.getTitle();
            this.userInitiated = entry.isUserInitiated();
            this.pageState = entry.getPageState();
            this.valid = entry.isValid();
            this.postData = entry.getPostData();
        }
        
        @Override
        public final int getId() {
            return this.entryId;
        }
        
        @Override
        public final String getUrl() {
            return this.url;
        }

        @Override
        public final String getOriginalUrl() {
            return this.originalUrl;
        }

        @Override
        public final String getTitle() {
            return this.title;
        }

        @Override
        public final byte[] getPostData() {
            return this.postData;
        }

        @Override
        public final boolean isValid() {
            return this.valid;
        }

        @Override
        public final boolean isUserInitiated() {
            return this.userInitiated;
        }

        @Override
        public final byte[] getPageState() {
            return this.pageState;
        }
    }
}
