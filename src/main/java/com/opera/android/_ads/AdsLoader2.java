/*
 * Starts ad loads for an AdManager placement, one request at a time, until the placement holds as
 * many ads as the concurrency cap allows. ConfigListener passes each event on and then calls
 * updateConfig. maybeLoad then checks the cap, the fill count and the cooldown, and either starts
 * a request from the AdsCache or parks retryTask on LoadCooldown.
 */
package com.opera.android._ads;

import com.opera.android.utilities.MainThread;

import unnamed.AdPreferenceStore;
import unnamed.AdsCache;
import unnamed.AdsCallbackForwarder2;
import unnamed.AdsSettings;
import unnamed.ConfigRequestInfo;
import unnamed.DispatchRunnable4;
import unnamed.ForwardingAdEventListener;
import unnamed.LoadCooldown;
import unnamed.LoadRetryTask;
import unnamed.AdsCache;
import unnamed.Preloader;

public final class AdsLoader2 implements AdManager.Placement
{
    public AdsSettings.ConcurrencySettings limits;

    public AdsSettings.AdRequestOptions activeConfig;
    public AdsCache factory;
    public LoadCooldown loader;
    public AdManager lifecycle;
    public boolean wideLayout;
    /** The facade's banner preloader and ad preference store. */
    public Preloader preloader;
    public AdPreferenceStore preferenceStore;

    public boolean done;
    // 0: idle, 1: loading, 2: waiting for the cooldown
    public int state;
    public String pendingId;

    public final AdRequest.Callback2 callback = new LoadTask();
    public final LoadRetryTask retryTask = new LoadRetryTask(this);
    public final AdsManager2 owner;

    /** The answer to a load: a failure is handed on to DispatchRunnable4 kind 10 (cooldown retry). */
    public final class LoadTask implements AdRequest.Callback2
    {
        public final AdsLoader2 outer = AdsLoader2.this;

        @Override
        public void onDone(String creativeId)
        {
            pendingId = creativeId;
            // Back to idle, so the next maybeLoad can start another request; onFail below leaves
            // state unchanged and posts to the main thread instead.
            state = 0;
        }

        @Override
        public boolean onFail(Ad2 ad)
        {
            pendingId = null;
            MainThread.post(new DispatchRunnable4(this, 10));
            return false;
        }
    }

    public AdsLoader2(AdsManager2 owner)
    {
        this.owner = owner;
        owner.addListener(new AdsCallbackForwarder2(this));
    }

    public final void maybeLoad(int filledSpots)
    {
        // Does nothing once done, or while a load or a cooldown wait is already under way.
        if (done || state != 0) return;

        if (limits == null)
        limits = owner.getSettings().config;

        // Uses the wide or normal cap, raised to at least 1, so a cap of 0 still allows one ad and
        // missing limits also mean 1; with a cap of 2, filledSpots of 2 stops here.
        int concurrency = limits != null ? Math.max(wideLayout ? limits.maxAdsWide : limits.maxAds, 1) : 1;

        if (filledSpots >= concurrency)
        return;

        if (activeConfig == null || factory == null || loader == null)
        return;

        if (loader.canLoad()) {
            state = 1;
            AdRequest req = factory.getRequest(activeConfig);
            ConfigRequestInfo info = AdRequest.forConfig(activeConfig);
            req.load(callback, info);
        } else {
            // While waiting, retryTask is handed to the cooldown to run once loading is allowed
            // again.
            state = 2;
            loader.runWhenReady(retryTask);
        }
    }

    public static void updateConfig(AdsLoader2 adsLoader, AdsSettings.AdRequestOptions config, boolean force)
    {
        // External and manual options never become the active config.
        if (config instanceof AdsSettings.ExternalOptions || config instanceof AdsSettings.ManualOptions)
        return;

        boolean changed1st = adsLoader.activeConfig == null;
        adsLoader.activeConfig = config;

        // Only the first config, or a forced update, triggers a load right away, checked against
        // the lifecycle's current ad count.
        if ((changed1st || force) && adsLoader.lifecycle != null)
        adsLoader.maybeLoad(adsLoader.lifecycle.countAds());
    }

    public final class ConfigListener extends ForwardingAdEventListener
    {
        public ConfigListener(AdEventListener tracker)
        {
            super(tracker);
        }

        @Override
        public void onAdAttached(Ad2 ad, AdsSettings.AdsRequestOptions slotConfig, boolean cached)
        {
            super.onAdAttached(ad, slotConfig, cached);
            // Attach events update the config without forcing, while the prepare and expiry events
            // below force a load attempt.
            updateConfig(AdsLoader2.this, slotConfig, false);
        }

        @Override
        public void onAdPrepared(AdsSettings.AdsRequestOptions config)
        {
            super.onAdPrepared(config);
            updateConfig(AdsLoader2.this, config, true);
        }

        @Override
        public void onAdExpired(AdsSettings.AdsRequestOptions config)
        {
            super.onAdExpired(config);
            updateConfig(AdsLoader2.this, config, true);
        }
    }
}
