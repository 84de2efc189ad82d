package org.chromium.content.browser.framehost;

/** Stand-in for the browser engine (Chromium): placeholder. */
public interface RenderFrameHostDelegate {
}
