package com.opera.android.browser.selection_zoom;

import android.os.Build;
import android.view.View;
import android.widget.Magnifier;

import org.chromium.content.browser.RenderCoordinatesImpl;
import org.chromium.content_public.browser.WebContents;

import unnamed.EventSink;
import unnamed.SelectionEventLogger;
import unnamed.SinkEvent;

/**
 * The page's selection client that shows a magnified view of the text under a selection or
 * insertion handle while the user drags it (Android's Magnifier, API 28 and up). The engine
 * reports handle events through onPosition(x, y, eventType) in the content view's pixels.
 */
public final class SelectionZoomController implements EventSink {
    // The engine's selection event types that start, move and end a handle drag.
    public static final int SELECTION_HANDLES_MOVED = 1;
    public static final int SELECTION_HANDLES_CLEARED = 2;
    public static final int SELECTION_HANDLE_DRAG_STARTED = 3;
    public static final int SELECTION_HANDLE_DRAG_STOPPED = 4;
    public static final int INSERTION_HANDLE_MOVED = 6;
    public static final int INSERTION_HANDLE_CLEARED = 8;
    public static final int INSERTION_HANDLE_DRAG_STARTED = 9;
    public static final int INSERTION_HANDLE_DRAG_STOPPED = 10;

    public final WebContents webContents;
    public final RenderCoordinatesImpl coordinates;
    public final View view;
    public Magnifier magnifier;
    public boolean dragging;

    public SelectionZoomController(WebContents webContents, RenderCoordinatesImpl coordinates, View view) {
        this.webContents = webContents;
        this.coordinates = coordinates;
        this.view = view;
    }

    @Override
    public final void onPosition(float x, float y, int eventType) {
        switch (eventType) {
            case SELECTION_HANDLE_DRAG_STARTED:
            case INSERTION_HANDLE_DRAG_STARTED:
                dragging = true;
                show(x, y);
                break;
            case SELECTION_HANDLES_MOVED:
            case INSERTION_HANDLE_MOVED:
                if (dragging) {
                    show(x, y);
                }
                break;
            case SELECTION_HANDLE_DRAG_STOPPED:
            case INSERTION_HANDLE_DRAG_STOPPED:
            case SELECTION_HANDLES_CLEARED:
            case INSERTION_HANDLE_CLEARED:
                onReset();
                break;
            default:
                break;
        }
    }

    private void show(float x, float y) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        if (magnifier == null) {
            magnifier = new Magnifier(view);
        }
        magnifier.show(x, y);
    }

    @Override
    public final void onReset() {
        dragging = false;
        if (magnifier != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            magnifier.dismiss();
        }
    }

    /** Classification results are the smart selection client's; the magnifier has none. */
    @Override
    public final void onData(SinkEvent event) {
    }

    @Override
    public final SelectionEventLogger getResult() {
        return null;
    }

    /** Asks for no selection popup update of its own. */
    @Override
    public final boolean handle(boolean shouldSuggest) {
        return false;
    }

    @Override
    public final void onMessage(String selection) {
    }
}
