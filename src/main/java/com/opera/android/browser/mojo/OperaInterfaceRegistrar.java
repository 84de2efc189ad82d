/*
 * Hooks the app's own mojo interfaces into two observer registries: one called per WebContents and
 * one per RenderFrameHost. registerMojoInterfaces is invoked from native code. It creates each
 * registry if it is still null and appends one callback to it. Each callback later receives a
 * MessageRouter and the host object, and registers factories bound to that object.
 */
package com.opera.android.browser.mojo;

import org.chromium.base.annotations.CalledByNative;
import org.chromium.content_public.browser.RenderFrameHost;
import org.chromium.content_public.browser.WebContents;

import com.opera.android.ethereum.RenderFrameHostWrapper;

import unnamed.InterfaceFactory;
import unnamed.IpfsServiceMojom;
import unnamed.MessageRouter;
import unnamed.ParamCallback;
import unnamed.PaymentHandlerFactory;
import unnamed.PaymentRequestMojom;
import unnamed.WebContentsBinder;
import unnamed.WebContentsMojom;
import unnamed.WebContentsServiceMojom;

public class OperaInterfaceRegistrar {
    /** Registers interfaces on the Java side */
    @CalledByNative
    public static void registerMojoInterfaces() {
        WebContentsInterfaces webContentsInterfaces = new WebContentsInterfaces();
        // Created lazily. Every call of this method appends another observer instance, and nothing
        // checks for an earlier registration.
        if (ParamCallback.Registry.webContentsObservers == null) {
            ParamCallback.Registry.webContentsObservers = new ParamCallback.Registry<>();
        }
        ParamCallback.Registry.webContentsObservers.observers.add(webContentsInterfaces);
        RenderFrameInterfaces renderFrameInterfaces = new RenderFrameInterfaces();
        if (ParamCallback.Registry.renderFrameHostObservers == null) {
            ParamCallback.Registry.renderFrameHostObservers = new ParamCallback.Registry<>();
        }
        ParamCallback.Registry.renderFrameHostObservers.observers.add(renderFrameInterfaces);
    }

    /** Registers the mojo interfaces exposed on the web contents level. */
    public static final class WebContentsInterfaces implements ParamCallback {

        @Override
        public final void accept(MessageRouter registry, Object obj) {
            // Assumed to be WebContents because this callback only sits in the
            // webContentsObservers registry; an object of any other type would throw
            // ClassCastException.
            WebContents webContents = (WebContents) obj;
            registry.register(WebContentsMojom.FACTORY, new WebContentsBinder(webContents));
            registry.register(WebContentsServiceMojom.FACTORY, new InterfaceFactory(webContents, 10));
        }
    }

    /** Registers the mojo interfaces exposed on the render frame level. */
    public static final class RenderFrameInterfaces implements ParamCallback {

        @Override
        public final void accept(MessageRouter registry, Object obj) {
            // The cast holds because this callback is only added to renderFrameHostObservers.
            RenderFrameHost renderFrameHost = (RenderFrameHost) obj;
            registry.register(PaymentRequestMojom.FACTORY, new PaymentHandlerFactory(renderFrameHost));
            // The web authenticator (AuthenticatorMojo over InterfaceFactory kind 11) waits on its struct layouts.
            registry.register(IpfsServiceMojom.FACTORY, new RenderFrameHostWrapper(renderFrameHost));
        }
    }
}
