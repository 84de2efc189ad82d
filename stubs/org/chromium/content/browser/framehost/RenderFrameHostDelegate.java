package org.chromium.content.browser.framehost;

/** Stands in for the browser engine's owner of a page's frames. */
public interface RenderFrameHostDelegate {
}
