package com.opera.android.browser.chromium;

import android.view.MotionEvent;
import android.view.View;

import org.chromium.content.browser.GestureListenerManagerImpl;
import org.chromium.content_public.browser.WebContents;

/**
 * Watches the user scroll the page shown in a view and tells a listener how far, counted from
 * where the finger went down. It also stands among the page's gesture listeners while bound.
 */
public final class OverlayBinding implements View.OnTouchListener {

    /** Hears the page being scrolled. */
    public interface Listener {
        void onHorizontalScroll(ChromiumContent source, int scrollX, int scrollY);

        void onVerticalScroll(int scrollY, ChromiumContent source);
    }

    public final View view;
    public final WebContents webContents;
    public final Listener listener;
    /** The page's gesture listeners; null once unbound. */
    public GestureListenerManagerImpl observed;
    public Object observer;
    private float downX;
    private float downY;

    public OverlayBinding(View view, WebContents webContents, Listener listener) {
        this.view = view;
        this.webContents = webContents;
        this.listener = listener;
        this.observer = this;
        this.observed = GestureListenerManagerImpl.fromWebContents(webContents);
        observed.b(observer);
        view.setOnTouchListener(this);
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                ChromiumContent content = ChromiumContent.fromContents(webContents);
                int scrollX = Math.round(downX - event.getX());
                int scrollY = Math.round(downY - event.getY());
                listener.onHorizontalScroll(content, scrollX, scrollY);
                listener.onVerticalScroll(scrollY, content);
                break;
            default:
                break;
        }
        // The page still gets every touch.
        return false;
    }
}
