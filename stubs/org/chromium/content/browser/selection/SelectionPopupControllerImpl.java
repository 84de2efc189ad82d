package org.chromium.content.browser.selection;

import android.os.Handler;
import android.os.Looper;
import android.view.ActionMode;

import org.chromium.content.browser.webcontents.WebContentsImpl;
import org.chromium.content_public.browser.WebContents;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stands in for the browser engine's text selection popup controller, one for each web contents.
 * The stand-in's pages have no text to select, so no action mode is ever shown; the controller
 * keeps the clients and callbacks it is given.
 */
public class SelectionPopupControllerImpl {
    /** How long, in milliseconds, a hidden action mode stays hidden. */
    public static int K = 300;
    private static final Map<WebContents, SelectionPopupControllerImpl> CONTROLLERS = new WeakHashMap<>();

    /** The selection client. */
    public Object D;
    /** The smart selection session. */
    public Object E;
    public Object G;
    public Object I;
    /** The handler the action mode is re-shown by. */
    public final Handler c_3 = new Handler(Looper.getMainLooper());
    /** The web contents. */
    public final WebContentsImpl f;
    /** The action mode callback. */
    public Object g;
    /** The classification result callback. */
    public final b j = new b();
    /** Re-shows the action mode. */
    public final Runnable l = () -> { };
    /** The action mode, or null when none is shown. */
    public ActionMode n;
    /** Whether the selection is editable. */
    public boolean r;
    /** Whether there is a selection. */
    public boolean z;

    private SelectionPopupControllerImpl(WebContents webContents) {
        this.f = webContents instanceof WebContentsImpl ? (WebContentsImpl) webContents : null;
    }

    /** The controller of web contents. */
    public static SelectionPopupControllerImpl q(WebContents webContents) {
        synchronized (CONTROLLERS) {
            SelectionPopupControllerImpl controller = CONTROLLERS.get(webContents);
            if (controller == null) {
                controller = new SelectionPopupControllerImpl(webContents);
                CONTROLLERS.put(webContents, controller);
            }
            return controller;
        }
    }

    /** Whether an action mode is shown. */
    public boolean m() {
        return n != null;
    }

    /** Hides the action mode for a moment. */
    public void n() {
        if (n != null) {
            n.hide(K);
        }
    }

    public void hidePopupsAndPreserveSelection() {
        if (n != null) {
            n.finish();
            n = null;
        }
    }

    /** A host of selection actions. */
    public interface a {
    }

    /** Receives the classification of a selection; the stand-in classifies nothing. */
    public static class b {
        public void a(Object result) {
        }
    }
}
