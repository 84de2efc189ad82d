/*
 * Runnable whose type code picks one of two UI tasks, casting the bridge and the data to the types
 * that task needs. Type 0 attaches the shake-win entry-point manager to the browser activity,
 * along with its navigation state flag, a callback and the notification sink. Any other type
 * stores a deferred app-link URI on its handler and opens it right away only when the handler's
 * state is 2.
 */
package com.opera.android;

import android.content.Context;
import android.net.Uri;

import com.opera.android.shakewin.ShakeWinEntrypointManager;
import com.opera.android.ui.UiBridge;

import unnamed.DeferredAppLink;
import unnamed.AppServices;
import unnamed.BrowserEventSink;
import unnamed.CallbackAdapter2;
import unnamed.MutableState;
import unnamed.NavigationStateMonitor;
import unnamed.NotificationBuilder2;
import unnamed.ShakeWinCallback;
import unnamed.ShakeWinProvider;

public final class UiRunnable implements Runnable {
    public final int type;
    public final UiBridge uiBridge;
    public final Object data;

    public UiRunnable(UiBridge uiBridge, Object data, int type) {
        this.type = type;
        this.uiBridge = uiBridge;
        this.data = data;
    }

    @Override
    public final void run() {
        int i = this.type;
        Object data = this.data;
        UiBridge uiBridge = this.uiBridge;
        switch (i) {
            case 0:
                BrowserActivity.BrowserUiLifecycleController self = (BrowserActivity.BrowserUiLifecycleController) uiBridge;
                ShakeWinProvider provider = (ShakeWinProvider) data;

                // The manager and the monitor are fetched from their providers when run()
                // executes, not when the runnable is built.
                ShakeWinEntrypointManager manager = (ShakeWinEntrypointManager) provider.managerProvider.get();
                BrowserActivity browserActivity = self.activity;

                NavigationStateMonitor monitor = (NavigationStateMonitor) browserActivity.navigationStateMonitor.get();
                MutableState<Boolean> stateData = monitor.stateData;

                // The callback wraps a provider over this controller with kind 2, so the browser
                // side is resolved when the callback needs it.
                BrowserLazyProvider browserProvider = new BrowserLazyProvider(self, 2);
                ShakeWinCallback callback = new ShakeWinCallback(browserProvider);

                BrowserEventSink browserEventSink = AppServices.getNotifications();
                CallbackAdapter2 adapter = new CallbackAdapter2(browserEventSink);

                manager.attach(browserActivity, stateData, callback, adapter);
                return;

            default:
                DeferredAppLinkHandler handler = (DeferredAppLinkHandler) uiBridge;
                DeferredAppLink result = (DeferredAppLink) data;
                Uri uri = result.uri;
                // The URI is stored even when it is not handled now; only a handler already in
                // state 2 opens it immediately.
                handler.pendingUri = uri;
                if (handler.state == 2) {
                    Context ctx = handler.appContext;
                    NotificationBuilder2.handleUri(ctx, uri, true, true);
                }
                return;
        }
    }
}
