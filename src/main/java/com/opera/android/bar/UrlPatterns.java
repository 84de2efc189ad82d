package com.opera.android.bar;

import java.util.regex.Pattern;

public final class UrlPatterns {

	public static final class Span {

		public final int start;
		public final int end;

		public Span(int start, int end) {
			this.start = start;
			this.end = end;
		}
	}

	/**
	 * Matches a single '/', '?' or '#', any of which ends the host part of a URL.
	 */
	public static final Pattern URL_SEPARATOR_PATTERN = Pattern.compile("[\\/?#]");
}
