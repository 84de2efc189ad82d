package org.chromium.content.browser.input;

import org.chromium.content_public.browser.WebContents;

/** Stands in for the browser engine's input method adapter of a web contents; the stand-in's pages take no input. */
public class ImeAdapterImpl {
    public ImeAdapterImpl(WebContents webContents) {
    }
}
