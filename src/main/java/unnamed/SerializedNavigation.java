package unnamed;

import com.opera.android.browser.NavigationEntry;
import com.opera.android.browser.NavigationHistory;

/**
 * A saved navigation history (a copy of its entries and current index), which a web contents can be
 * restored from; size is its number of entries.
 */
public final class SerializedNavigation implements NavigationHistory {
    public final NavigationHistorySnapshot entries;

    public SerializedNavigation(NavigationHistory history) {
        this.entries = new NavigationHistorySnapshot(history);
    }

    public int size() {
        return entries.getEntryCount();
    }

    @Override
    public int getCurrentEntryIndex() {
        return entries.getCurrentEntryIndex();
    }

    @Override
    public NavigationEntry getEntryAtIndex(int index) {
        return entries.getEntryAtIndex(index);
    }

    @Override
    public int getEntryCount() {
        return entries.getEntryCount();
    }

    @Override
    public boolean canGoToOffset(int offset) {
        int target = getCurrentEntryIndex() + offset;
        return target >= 0 && target < getEntryCount();
    }
}
