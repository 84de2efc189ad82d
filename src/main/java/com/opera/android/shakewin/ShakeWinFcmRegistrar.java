/*
 * Sends a stored, not yet sent push token to the server together with a persistent installation
 * id, but only while the feature is enabled. State lives in the preferences named
 * "shakewin-fcm-controller". The constructor subscribes to feature status changes, and at most one
 * token request at a time stays linked to this registrar.
 */
package com.opera.android.shakewin;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

import unnamed.DelegatingCallback;
import unnamed.DispatchCallback9;
import unnamed.DispatchingCallback;
import unnamed.FcmTokenAction;
import unnamed.PrefsUtil;
import unnamed.ResultListener9;
import unnamed.SharedPreferencesSupplier;
import unnamed.TaskExecutor;
import unnamed.ViewInflater;

public final class ShakeWinFcmRegistrar {

    /** What a token action works on: this registrar (its preferences). */
    public static final class Scope {
        public final ShakeWinFcmRegistrar registrar;

        public Scope(ShakeWinFcmRegistrar registrar) {
            this.registrar = registrar;
        }
    }

    public final Scope lock = new Scope(this);

    public DelegatingCallback<FcmTokenAction> tokenRequest;

    /**
     * The current FCM status.
     */
    public ShakeWinStatus.State status = ShakeWinStatus.State.LOADING;

    public final SharedPreferencesSupplier prefsProvider;
    public final ResultListener9 client;
    public final ShakeWinStatus shakeWinState;

    public ShakeWinFcmRegistrar(Context context, TaskExecutor executor,
            ResultListener9 client, ShakeWinStatus shakeWinState) {
        this.prefsProvider = PrefsUtil.createPrefs(context, executor, "shakewin-fcm-controller");
        this.client = client;
        this.shakeWinState = shakeWinState;
        shakeWinState.getState().observeForever(
                new DispatchingCallback(this, 6));
    }

    public void sendUnsentToken() {
        ShakeWinStatus.State shakeWin = shakeWinState.getState().getValue();
        if (!ShakeWinStatus.isEnabled(shakeWin)) {
            return;
        }

        SharedPreferencesSupplier prefs = prefsProvider;
        String fcmToken = prefs.get().getString("unsent_fcm_token", null);
        // A missing or empty token means there is nothing to send.
        if (TextUtils.isEmpty(fcmToken)) {
            return;
        }

        // Detach the previous request, if any.
        DelegatingCallback<FcmTokenAction> request = this.tokenRequest;
        // Clearing the old request's delegate unlinks it from this registrar before the new
        // request replaces it.
        if (request != null) {
            request.delegate = null;
            this.tokenRequest = null;
        }

        this.tokenRequest = new DelegatingCallback<>(new DispatchCallback9(this, 11));
        // The installation id is created once as a random UUID and stored, so later sends reuse
        // the same id.
        String installationId = prefs.get().getString("installation_id", null);
        if (installationId == null) {
            installationId = UUID.randomUUID().toString();
            ViewInflater.putString(prefs.get(), "installation_id", installationId);
        }
        request = this.tokenRequest;
        // The server call gets the new request object, so its answer goes through the currently
        // linked delegate.
        client.onRequest(request, installationId, fcmToken);
    }
}
