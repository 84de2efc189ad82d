/*
 * Creates, for each render frame, a channel that answers IPFS resolve requests from that frame by
 * running Ipfs.resolveUrl. resolveIpfs walks from the frame's delegate to its WebContents, then to
 * the BrowserActivity2 for it, then to the application context. If any step yields null, it
 * answers null at once. onMessage and close do nothing.
 */
package com.opera.android.ethereum;

import android.content.Context;

import com.opera.android.BrowserActivity2;

import org.chromium.content.browser.framehost.RenderFrameHostDelegate;
import org.chromium.content.browser.framehost.RenderFrameHostImpl;
import org.chromium.content_public.browser.RenderFrameHost;
import org.chromium.content_public.browser.WebContents;

import unnamed.BindingBase;
import unnamed.CallbackAdapter5;
import unnamed.ChannelBase;
import unnamed.IpfsServiceMojom;
import unnamed.ItemFactory;
import unnamed.MojoMessage;
import unnamed.RouteHandler;

public final class RenderFrameHostWrapper implements ItemFactory {

    public static final class IpfsFrameChannel implements ChannelBase {
        public final RenderFrameHost renderFrameHost;

        public IpfsFrameChannel(RenderFrameHost renderFrameHost) {
            this.renderFrameHost = renderFrameHost;
        }

        @Override
        public final void onMessage(MojoMessage message) {

        }

        @Override
        public final void close() {
        }

        @Override
        public final void resolveIpfs(String s, IpfsServiceMojom.IpfsResponseCallback callback) {
            // Only a RenderFrameHostImpl whose field b holds a WebContents leads to a context; any
            // other delegate ends in a null result.
            RenderFrameHostDelegate delegate = ((RenderFrameHostImpl)renderFrameHost).b;
            WebContents webContents = delegate instanceof WebContents ? (WebContents)delegate : null;

            Context activity = webContents != null ? BrowserActivity2.fromWebContents(webContents) : null;
            Context context = activity != null ? activity.getApplicationContext() : null;

            if (context == null) {
                callback.onResult(null);
                return;
            }

            // The Mojo callback is wrapped in CallbackAdapter5 and then in RouteHandler so that it
            // can serve as the Ipfs callback.
            CallbackAdapter5 adapter = new CallbackAdapter5(callback, 7);
            Ipfs.resolveUrl(context, s, new RouteHandler(adapter, 14));
        }
    }

    public final RenderFrameHost renderFrameHost;

    public RenderFrameHostWrapper(RenderFrameHost renderFrameHost) {
        this.renderFrameHost = renderFrameHost;
    }

    /**
     * Without a frame no channel is made and null is returned.
     */
    @Override
    public final BindingBase create() {
        RenderFrameHost host = renderFrameHost;
        return host == null ? null : new IpfsFrameChannel(host);
    }
}
