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
}
