/*
 * Hands out tab ids from a counter kept in SharedPreferences and carries the session store that
 * popup tabs are created from.
 */
package com.opera.android.browser;

import android.content.SharedPreferences;

import unnamed.BrowserComponent;
import unnamed.SharedPreferencesSupplier;

public final class TabIdAllocator {

    public final BrowserComponent sessionStore;
    public final SharedPreferencesSupplier preferences;

    public TabIdAllocator(
            SharedPreferencesSupplier preferences,
            BrowserComponent sessionStore
    ) {
        this.preferences = preferences;
        this.sessionStore = sessionStore;
    }

    public final int allocateTabId() {
        SharedPreferences prefs = this.preferences.get();
        // Returns the stored value and saves value plus one; with nothing stored the first id is
        // Integer.MIN_VALUE + 1 and the next saved value is Integer.MIN_VALUE + 2.
        int i = prefs.getInt("next_tab_id", Integer.MIN_VALUE + 1);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("next_tab_id", i + 1);
        editor.apply();
        return i;
    }
}
