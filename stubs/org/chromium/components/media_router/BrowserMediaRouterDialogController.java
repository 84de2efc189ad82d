package org.chromium.components.media_router;

/** Stands in for the browser engine's controller of the cast device dialog. */
public class BrowserMediaRouterDialogController {
    /** The native controller's handle. */
    public long a;
    /** The dialog shown, or null. */
    public Object b;

    /** Closes the dialog. */
    public void a() {
        b = null;
    }
}
