package org.chromium.content_public.browser;

/** Stands in for the browser engine's frame of a page. */
public interface RenderFrameHost {
    /** Reports a bad message from the frame. */
    void e();

    /** Whether the frame may use payments. */
    boolean f();
}
