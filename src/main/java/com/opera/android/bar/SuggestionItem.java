/*
 * Contract for an omnibox suggestion. Title, URL, type and the two matchers must be implemented,
 * while weight, action, icon and the selection hook default to 0, null, null and doing nothing.
 */
package com.opera.android.bar;

import android.graphics.drawable.Drawable;

public interface SuggestionItem {

    CharSequence getTitle();

    boolean matchesPrefix(String suggestionPrefix);

    String getUrl();

    boolean matchesText(String url);

    int getType();

    default float getWeight() {
        return 0;
    }

    default SuggestionListener getAction() {
        return null;
    }

    default Drawable getIcon() {
        return null;
    }

    default void onSelected() {

    }

    interface SuggestionListener {

    }
}
