package com.opera.android;

import android.view.View;

import unnamed.PopupMenuCallbacks;
import unnamed.TabMenuSource;

/**
 * A popup menu at an anchor view, at the gravity the subclass gives: the subclass fills the menu
 * (populateMenu) and handles the picked item (onMenuItemClick).
 */
public abstract class PopupMenuHandler implements PopupMenuCallbacks.OnItemClickListener {
    /** The menu on screen; null before the first show. */
    public TabMenuSource popupMenu;

    /** The gravity the popup takes at the anchor. */
    public abstract int getGravity(View view);

    public abstract void populateMenu(TabMenuSource tabMenuSource, View view);

    /** Fills the menu and shows it at the anchor. */
    public void show(View view) {
        TabMenuSource tabMenuSource = new TabMenuSource(view.getContext(), view, getGravity(view),
                com.vellatec.R.attr.popupMenuStyle, null);
        popupMenu = tabMenuSource;
        tabMenuSource.setPopulated(false);
        populateMenu(tabMenuSource, view);
        tabMenuSource.setPopulated(true);
        tabMenuSource.itemClickListener = this;
        tabMenuSource.helper.showPopup();
    }
}
