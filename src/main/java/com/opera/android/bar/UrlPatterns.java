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

	/**
	 * Matches a URL of the browser's own schemes (about:, chrome:, opera:, javascript:, data:,
	 * intent:), which the bar hands to its special handling instead of loading it as a page.
	 */
	public static final Pattern SPECIAL_URL = Pattern.compile("^(?:about|chrome|opera|javascript|data|intent):", Pattern.CASE_INSENSITIVE);
}
