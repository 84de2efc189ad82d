package org.chromium.components.paintpreview.player;

import org.chromium.url.GURL;

/** Stands in for the browser engine's compositor of a page's paint preview; the stand-in composites nothing. */
public class PlayerCompositorDelegateImpl {
    /** The native compositor's handle; the stand-in has none (0). */
    public long nativeHandle;

    public PlayerCompositorDelegateImpl(Object service, long nativeCaptureResult, GURL url, Object compositorErrorCallback, Object viewReadyCallback) {
    }
}
