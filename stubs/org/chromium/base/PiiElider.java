package org.chromium.base;

import java.util.regex.Pattern;

/** Stands in for the browser engine's scrubber of personal data in stack traces. */
public class PiiElider {
    private static final Pattern URL = Pattern.compile("\\b[a-zA-Z][a-zA-Z0-9+.-]*://\\S+");
    private static final Pattern EMAIL = Pattern.compile("[\\w.%+-]+@[\\w.-]+\\.[a-zA-Z]{2,}");

    public static String sanitizeStacktrace(String stacktrace) {
        if (stacktrace == null) {
            return null;
        }
        return EMAIL.matcher(URL.matcher(stacktrace).replaceAll("HTTP://WEBADDRESS.ELIDED")).replaceAll("XXX@EMAIL.ELIDED");
    }
}
