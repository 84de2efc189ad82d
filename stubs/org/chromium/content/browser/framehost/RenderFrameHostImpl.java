package org.chromium.content.browser.framehost;

/** Stand-in for the browser engine (Chromium): placeholder. */
public class RenderFrameHostImpl implements org.chromium.content_public.browser.RenderFrameHost {
}
