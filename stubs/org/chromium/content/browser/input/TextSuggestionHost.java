package org.chromium.content.browser.input;

/** Stand-in for the browser engine (Chromium): placeholder. */
public class TextSuggestionHost {
}
