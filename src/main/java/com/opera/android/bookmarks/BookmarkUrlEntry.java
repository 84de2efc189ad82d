/*
 * URL bookmark whose getUrl result is cached. The cache is rebuilt when it is empty or its stored
 * URL differs from the node's current URL. Each entry of the application's item store is then
 * tried as a URL template. The first one that matches with a %s capture that URL-decodes gives a
 * value holding the URL, the decoded segment and that entry; otherwise the value holds only the
 * URL.
 */
package com.opera.android.bookmarks;

import J.N;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.chromium.url.GURL;

import com.opera.android.OperaApplication;

import unnamed.AdLoadListener2;
import unnamed.SuggestionSource;
import unnamed.AppContextHolder;
import unnamed.ItemStore;
import unnamed.UrlProvider2;

public final class BookmarkUrlEntry extends BookmarkEntry implements UrlProvider2 {
	public AdLoadListener2 cachedUrl;

	public BookmarkUrlEntry(BookmarksBridge.BookmarkNode node) {
		super(node);
	}

	@Override
	public final boolean isFolder() {
		return false;
	}

	@Override
	public final AdLoadListener2 getUrl() {
		AdLoadListener2 cachedUrl = this.cachedUrl;
		if (cachedUrl == null || !((String) cachedUrl.mUrl).equals(N.MqJub8Kf(this.node.nativeNode))) {
			GURL gURL = new GURL(N.MqJub8Kf(this.node.nativeNode));
			String bookmarkURL = gURL.f();
			ItemStore itemStore2 = ((OperaApplication) AppContextHolder.context).itemStore;
			AdLoadListener2 bookmarkCachedUrl = null;
			// With no item store, no templates are tried and the plain-URL value is used.
			if (itemStore2 != null) {
				for (SuggestionSource d3NativeDownloadItem : itemStore2.getAll()) {
					String d3URL = d3NativeDownloadItem.getUrl();
					// Turn the template into a regex: %s captures, %i matches anything, other escapes stay literal.
					StringBuilder sb = new StringBuilder();
					int pos = 0;
					while (true) {
						// A '%' in the last position ends the scan and is kept literally by the
						// final quote.
						int percent = d3URL.indexOf('%', pos);
						if (percent == -1 || percent + 1 == d3URL.length()) {
							break;
						}
						sb.append(Pattern.quote(d3URL.substring(pos, percent)));
						// Skips both the '%' and the letter after it.
						pos = percent + 2;
						int placeholderIndex = percent + 1;
						char valueCharAt = d3URL.charAt(placeholderIndex);
						if (valueCharAt == 'i') {
							sb.append("(?:.*?)");
						} else if (valueCharAt != 's') {
							// Any other escape, such as "%d", is matched as those two literal
							// characters.
							sb.append(Pattern.quote(d3URL.substring(percent, pos)));
						} else {
							sb.append("(.*?)");
						}
					}
					sb.append(Pattern.quote(d3URL.substring(pos)));
					// matches() requires the whole URL to fit. Example: the template "find?q=%s"
					// against "find?q=a%20b" captures "a%20b", which decodes to "a b".
					Matcher matcher = Pattern.compile(sb.toString()).matcher(bookmarkURL);
					// A template without %s has no groups, so it never yields a segment and is
					// skipped.
					String segment = matcher.matches() && matcher.groupCount() > 0 ? matcher.group(1) : null;
					if (segment != null) {
						try {
							bookmarkCachedUrl = new AdLoadListener2((Object) bookmarkURL, (Object) URLDecoder.decode(segment, "UTF8"), (Object) d3NativeDownloadItem);
							break;
						} catch (UnsupportedEncodingException | IllegalArgumentException ignored) {
							// Try the next entry
						}
					}
				}
			}
			if (bookmarkCachedUrl == null) {
				bookmarkCachedUrl = new AdLoadListener2(bookmarkURL);
			}
			this.cachedUrl = bookmarkCachedUrl;
		}
		return this.cachedUrl;
	}
}
