package org.chromium.content.browser;

/** Stands in for the browser engine's page coordinates: the stand-in's pages are empty and unscaled. */
public class RenderCoordinatesImpl {
    /** The content height. */
    public float a;
    public float pageScaleFactor = 1f;
    /** Listeners to coordinate updates. */
    public final org.chromium.base.b<Object> updateListeners = new org.chromium.base.b<>();
    /** Listeners to scrolling. */
    public final org.chromium.base.b<Object> l = new org.chromium.base.b<>();
}
