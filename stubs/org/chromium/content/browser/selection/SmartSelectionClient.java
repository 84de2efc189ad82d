package org.chromium.content.browser.selection;

import org.chromium.content_public.browser.WebContents;

import unnamed.EventSink;
import unnamed.SelectionEventLogger;
import unnamed.SinkEvent;
import unnamed.SmartSelectionSession;

/**
 * Stands in for the browser engine's smart text selection client; it keeps its callback and web contents.
 * As the selection popup's event sink it classifies nothing: events are taken and dropped, nothing is
 * handled, and its result is the text classifier session of its web contents (made on first use).
 */
public class SmartSelectionClient implements EventSink {
    private final SelectionPopupControllerImpl.b callback;
    private final WebContents webContents;
    private SmartSelectionSession session;

    public SmartSelectionClient(SelectionPopupControllerImpl.b callback, WebContents webContents) {
        this.callback = callback;
        this.webContents = webContents;
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onPosition(float x, float y, int index) {
    }

    @Override
    public void onData(SinkEvent event) {
    }

    @Override
    public SelectionEventLogger getResult() {
        if (session == null) {
            session = new SmartSelectionSession(webContents);
        }
        return session;
    }

    @Override
    public boolean handle(boolean value) {
        return false;
    }

    @Override
    public void onMessage(String message) {
    }
}
