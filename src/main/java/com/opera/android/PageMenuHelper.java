package com.opera.android;

/**
 * The page menu's opening state that others set before the menu opens: the item to highlight when
 * it shows (the translate hint sets the translate entry, then clicks the menu's anchor).
 */
public final class PageMenuHelper {
    /** The id of the menu item to highlight when the page menu next opens. */
    public int highlightedItemId;
}
