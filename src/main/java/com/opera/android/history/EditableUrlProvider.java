/*
 * Holds one URL; create() turns it into its editable form through BrowserUtils.getEditableString
 * when ActivityWrapper asks for it.
 */
package com.opera.android.history;

import com.opera.android.browser.BrowserUtils;

import unnamed.ActivityWrapper;

public final class EditableUrlProvider extends ActivityWrapper {
    public final String url;

    public EditableUrlProvider(String url) {
        this.url = url;
    }

    @Override
    public final Object create() {
        return BrowserUtils.getEditableString(this.url);
    }
}
