/*
 * Bookmark snapshot whose URL sits in an AdLoadListener2. create normalizes the URL string before
 * wrapping it, while the constructor stores whatever it is given.
 */
package com.opera.android.bookmarks;

import android.os.Parcel;

import unnamed.AdLoadListener2;
import unnamed.UrlProvider2;
import unnamed.UrlUtils;

public final class SimpleBookmarkItem extends SimpleBookmark implements UrlProvider2 {

    public final AdLoadListener2 url;

    public SimpleBookmarkItem(long id, String title, AdLoadListener2 url) {
        super(id, title, false);
        this.url = url;
    }

    public static SimpleBookmarkItem create(long id, String title, String url) {
        return new SimpleBookmarkItem(id, title, new AdLoadListener2(UrlUtils.normalize(url)));
    }

    @Override
    public final AdLoadListener2 getUrl() {
        return url;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Appended after the base fields, where CREATOR reads it; the cast throws if mUrl holds
        // anything other than a String.
        dest.writeString((String) url.mUrl);
    }
}
