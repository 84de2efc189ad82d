package org.chromium.content.browser.framehost;

import org.chromium.content_public.browser.RenderFrameHost;

/** Stands in for the browser engine's frame of a page: it keeps its owner. The stand-in's frames allow no payments. */
public class RenderFrameHostImpl implements RenderFrameHost {
    /** The frame's owner. */
    public final RenderFrameHostDelegate b;

    public RenderFrameHostImpl(RenderFrameHostDelegate delegate) {
        this.b = delegate;
    }

    @Override
    public void e() {
    }

    @Override
    public boolean f() {
        return false;
    }
}
