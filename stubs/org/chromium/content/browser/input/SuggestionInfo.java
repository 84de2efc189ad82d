package org.chromium.content.browser.input;

/** Stands in for the browser engine's text suggestion: its marker tag and index, and the text before, of and after it. */
public class SuggestionInfo {
    public final double a;
    public final int b;
    public final String c;
    public final String d;
    public final String e;

    public SuggestionInfo(double markerTag, int index, String prefix, String suggestion, String suffix) {
        this.a = markerTag;
        this.b = index;
        this.c = prefix;
        this.d = suggestion;
        this.e = suffix;
    }
}
