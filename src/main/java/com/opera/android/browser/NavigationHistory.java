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
}
