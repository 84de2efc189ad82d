package org.chromium.content.browser.input;

import org.chromium.content_public.browser.WebContents;

/** Stands in for the browser engine's host of text suggestions for a web contents. */
public class TextSuggestionHost {
    /** The native host's handle. */
    public long b_3;

    public TextSuggestionHost(WebContents webContents) {
    }
}
