package org.chromium.content.browser.selection;

import org.chromium.content_public.browser.WebContents;

/** Stands in for the browser engine's smart text selection client; it keeps its callback and web contents. */
public class SmartSelectionClient {
    private final SelectionPopupControllerImpl.b callback;
    private final WebContents webContents;

    public SmartSelectionClient(SelectionPopupControllerImpl.b callback, WebContents webContents) {
        this.callback = callback;
        this.webContents = webContents;
    }
}
