package org.chromium.components.media_router;

/** Stand-in for the browser engine (Chromium): placeholder. */
public class BrowserMediaRouterDialogController {
}
