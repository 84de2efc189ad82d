package com.opera.android.browser;

public interface BrowserStrings {
	/**
	 * Immutable key and value pair; either may be null.
	 */
	final class StringPair {
		public final String key;
		public final String value;

		public StringPair(String key, String value) {
			this.key = key;
			this.value = value;
		}
	}

	/**
	 * A page that stands in for one that may no longer be restored: its URL and title.
	 */
	final class MigratedPage {
		public final String url;
		public final String title;

		public MigratedPage(String url, String title) {
			this.url = url;
			this.title = title;
		}
	}
}
