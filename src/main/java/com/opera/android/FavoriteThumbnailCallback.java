/*
 * Turns a loaded thumbnail bitmap into an image entry for a favorite and passes it to the
 * favorites store. The entry is labelled with a title taken from the page metadata, and it uses
 * the URL kept from construction.
 */
package com.opera.android;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.opera.android.favorites.FavoritesStore;
import com.opera.api.Callback;

import unnamed.AppServices;
import unnamed.ImageEntry;
import unnamed.WebPageMeta;

public final class FavoriteThumbnailCallback implements Callback {
	public final WebPageMeta pageDocument;
	public final String pageUrl;

	public FavoriteThumbnailCallback(WebPageMeta pageDocument, String pageUrl) {
		this.pageDocument = pageDocument;
		this.pageUrl = pageUrl;
	}

	@Override
	public void onResult2(Object obj) {
		Bitmap thumbnail = (Bitmap) obj;
		FavoritesStore favorites = AppServices.getFavorites();
		WebPageMeta pageDocument = this.pageDocument;

		String title;
		// A page whose og:type is website and that has a site name uses that site name. The
		// assignment only runs when the type matches. Otherwise the document title is used,
		// falling back to the site name when the title is empty. For example, og:type article with
		// title Foo gives Foo.
		if (!("website".equals(pageDocument.getMetaValue("og:type")))
				|| (title = pageDocument.getMetaValue("og:site_name")) == null) {
			title = pageDocument.getTitle();
			if (TextUtils.isEmpty(title)) {
				title = pageDocument.getMetaValue("og:site_name");
			}
		}
		// Both sources can be null, so a missing title becomes empty rather than null.
		if (title == null) title = "";

		ImageEntry imageEntry = new ImageEntry(thumbnail, title, this.pageUrl);
		favorites.getClass();
		FavoritesStore.saveThumbnail(imageEntry);
	}
}
