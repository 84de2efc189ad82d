/*
 * Turns native requests to open a service tab into an app intent and supplies two router actions
 * that act on it. launchTab packs the request id, disposition, referrer, referrer policy and extra
 * headers into an intent with a fixed action and the URL as data. It then starts that intent from
 * the application context. TabLaunchListener creates and adds a new tab, then passes its
 * WebContents to native under the request's tab id. TabFocusListener instead hands the request to
 * the tab that is currently active.
 */
package com.opera.android.browser;

import J.N;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.opera.android.IntentRouter;

import org.chromium.base.annotations.CalledByNative;

import unnamed.AppContextHolder;
import unnamed.IntentUtils;
import unnamed.RetryableError;
import unnamed.DeepLinkRouter;

public class ServiceTabLauncher {
    public static final class TabFocusListener implements IntentRouter.Action {
        public final TabManager tabManager;
        public final RetryableError request;

        public TabFocusListener(TabManager tabManager, RetryableError request) {
            this.tabManager = tabManager;
            this.request = request;
        }

        @Override
        public final void execute() {
            // The active tab is cast to BrowserTab, so any other Tab type throws
            // ClassCastException.
            Tab tab = tabManager.activeTab;
            ((BrowserTab) tab).setDelegate(this.request);
        }
    }

    public static final class TabLaunchListener implements IntentRouter.Action {
        public final boolean isPrivate;
        public final boolean openInBackground;
        public final RetryableError request;
        public final TabFactory tabFactory;
        public final TabManager tabManager;
        /**
         * Id under which native expects the new tab's WebContents in execute.
         */
        public final int nativeTabId;

        public TabLaunchListener(boolean isPrivate,
                boolean openInBackground,
                RetryableError request,
                TabFactory tabFactory,
                TabManager tabManager,
                int nativeTabId) {
            this.isPrivate = isPrivate;
            this.openInBackground = openInBackground;
            this.request = request;
            this.nativeTabId = nativeTabId;
            this.tabFactory = tabFactory;
            this.tabManager = tabManager;
        }

        @Override
        public final void execute() {
            DeepLinkRouter widgetType;
            // Requests whose transition type has 0x8000000 (from an API) set open as External; all
            // others open as Link.
            if ((this.request.resourceType & 0x8000000) != 0) {
                widgetType = DeepLinkRouter.External;
            } else {
                widgetType = DeepLinkRouter.Link;
            }
            BrowserTab tab = this.tabFactory.createTabFromParams(
                    this.isPrivate, widgetType, this.request);
            // The new tab is added relative to the current active tab; openInBackground decides
            // whether it becomes active.
            this.tabManager.addTab(this.tabManager.activeTab, tab, this.openInBackground);
            // Native receives the WebContents only after the tab has been added to the list; a
            // tab opened in the background gets its page now.
            tab.ensureLive();
            // Reading the WebContents relies on ensureLive having run, which is why the order is
            // add, then ensureLive, then notify native.
            N.MSWPRGSX(this.nativeTabId, ChromiumTab.getContentFor(tab).getWebContents());
        }
    }

    @CalledByNative
    public static void launchTab(int launchRequestId, boolean newTab, String url, int disposition,
            String referrer, int referrerPolicy, String extraHeaders) {
        Context context = AppContextHolder.context;
        Intent intent = IntentUtils.createLaunchIntent(context);
        intent.setAction("com.opera.android.SERVICE_TAB_LAUNCH");
        intent.setData(Uri.parse(url));
        if (newTab) {
            // A true newTab overrides whatever disposition native passed, so the extra below
            // always carries 8 in that case.
            disposition = 8;
        }
        intent
                .putExtra("com.opera.android.launchRequestId", launchRequestId)
                .putExtra("com.opera.android.disposition", disposition)
                .putExtra("com.opera.android.referrer", referrer)
                .putExtra("com.opera.android.referrerPolicy", referrerPolicy)
                .putExtra("com.opera.android.extraHeaders", extraHeaders);
        context.startActivity(intent);
    }
}
