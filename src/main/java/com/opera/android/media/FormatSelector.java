package com.opera.android.media;

/** The formats a web media player offers to choose from (SwitchedCallback kind 1 gets the chosen one). */
public final class FormatSelector {
    /** One offered format. */
    public static final class Format {
    }
}
