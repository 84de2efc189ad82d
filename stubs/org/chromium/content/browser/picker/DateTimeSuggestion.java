package org.chromium.content.browser.picker;

/** Stands in for the browser engine's suggested date or time: its shown value and its label. */
public class DateTimeSuggestion {
    public final String b;
    public final String c;

    public DateTimeSuggestion(String localizedValue, String label) {
        this.b = localizedValue;
        this.c = label;
    }
}
