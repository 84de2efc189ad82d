/*
 * Registers a push channel whose Firebase options come from the appsflyer string resources, and
 * passes each token it receives to AppsFlyerLib as the uninstall token.
 */
package com.opera.android.firebase;

import com.vellatec.AppsFlyerLib;
import com.browser.operb.R;
import com.opera.android.OperaApplication;

import unnamed.Dispatcher2;
import unnamed.DrawableUtils2;
import unnamed.UninstallTokenStore;

/**
 * Helper class to track Firebase token refresh for AppsFlyer uninstall.
 */
public final class AppsFlyerUninstallTokenListener extends PushManager.PushChannel {
    public AppsFlyerUninstallTokenListener(
            OperaApplication context, Dispatcher2 tokenRefreshListener) {
        super(context, tokenRefreshListener,
                DrawableUtils2.createFirebaseOptions(context,
                        R.string.appsflyer_google_app_id,
                        R.string.appsflyer_gcm_defaultSenderId,
                        R.string.appsflyer_google_api_key,
                        R.string.appsflyer_project_id));
    }

    @Override
    public final void onToken(String oldIid, String iid, boolean forceRefresh) {
        // The base channel handles the token first. If UninstallTokenStore is not initialized yet,
        // the token is parked in pendingToken instead, and a later token overwrites it there.
        super.onToken(oldIid, iid, forceRefresh);
        if (!UninstallTokenStore.initialized) {
            UninstallTokenStore.pendingToken = iid;
        } else {
            AppsFlyerLib.getInstance().updateServerUninstallToken(context, iid);
        }
    }
}
