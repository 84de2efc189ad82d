package com.opera.android.browser;

/**
 * A tab's navigation history: its entries and the index of the current one.
 */
public interface NavigationHistory {
    int getCurrentEntryIndex();

    NavigationEntry getEntryAtIndex(int index);

    int getEntryCount();

    /** Whether the entry this many steps from the current one can be navigated to. */
    boolean canGoToOffset(int offset);

    /**
     * Whether the back/forward history menu leaves the entry at index out (an entry the history
     * marks to be skipped); a history that marks no entries keeps them all.
     */
    default boolean shouldSkip(int index) {
        return false;
    }
}
