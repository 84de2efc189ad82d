package org.chromium.content.browser.framehost;

import org.chromium.content_public.browser.RenderFrameHost;

/** Stands in for the browser engine's frame of a page: it keeps its owner (the page's web contents). */
public class RenderFrameHostImpl implements RenderFrameHost {
    /** The frame's owner. */
    public final RenderFrameHostDelegate b;

    public RenderFrameHostImpl(RenderFrameHostDelegate delegate) {
        this.b = delegate;
    }

    @Override
    public void e() {
    }

    /** The page's top frame may use payments: the permissions policy allows it by default. */
    @Override
    public boolean f() {
        return true;
    }
}
