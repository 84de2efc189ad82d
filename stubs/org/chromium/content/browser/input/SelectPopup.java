package org.chromium.content.browser.input;

import org.chromium.content_public.browser.WebContents;

/** Stands in for the browser engine's select popup of a web contents; the stand-in's pages have no select elements. */
public class SelectPopup {
    public SelectPopup(WebContents webContents) {
    }
}
