package org.chromium.content.browser;

/** Stands in for the browser engine's page coordinates: the stand-in's pages are empty and unscaled. */
public class RenderCoordinatesImpl {
    /** The content height, in CSS pixels. */
    public float a;
    /** The content width, in CSS pixels. */
    public float contentWidth;
    /** The vertical scroll offset, in CSS pixels. */
    public float scrollY;
    public float pageScaleFactor = 1f;
    public float deviceScaleFactor = 1f;
    /** How far the page is pushed down under the browser controls, in physical pixels. */
    public float topOffset;
    /** Listeners to coordinate updates. */
    public final org.chromium.base.b<Object> updateListeners = new org.chromium.base.b<>();
    /** Listeners to scrolling. */
    public final org.chromium.base.b<Object> l = new org.chromium.base.b<>();

    /** A length in CSS pixels, in physical pixels. */
    public float toPixels(float css) {
        return css * deviceScaleFactor * pageScaleFactor;
    }

    /** The vertical scroll offset, in physical pixels. */
    public float getScrollYPix() {
        return toPixels(scrollY);
    }

    /** The content height, in whole physical pixels. */
    public int getContentHeight() {
        return (int) Math.ceil(toPixels(a));
    }

    /** The content height, in whole physical pixels (as getContentHeight). */
    public int getContentHeightPixels() {
        return getContentHeight();
    }

    /** The height scrolled past, in whole physical pixels. */
    public int getScrolledHeight() {
        return (int) getScrollYPix();
    }
}
