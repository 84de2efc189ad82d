package com.opera.android;

import android.view.MenuItem;

/**
 * Handles the clicks on a toolbar's menu items; the toolbar's click listener hands them on.
 */
public interface MenuHandler {
    boolean onMenuItemClick(MenuItem item);
}
