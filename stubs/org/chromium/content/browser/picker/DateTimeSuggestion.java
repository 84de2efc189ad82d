package org.chromium.content.browser.picker;

/** Stand-in for the browser engine (Chromium): placeholder. */
public class DateTimeSuggestion {
}
