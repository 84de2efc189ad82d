/*
 * Turns ad lifecycle callbacks into reports. Each callback looks up a per-ad State through
 * getState and uses its flags to tell the first call for that ad instance from repeats. It then
 * sends the notifications service the ad's creative id, network type, default and active provider
 * and unit ids, a frequency key and its recent-show status. onAdAttached does the most: it updates
 * the seen tracker and can report the session's first ad. It also feeds the show gate and, on an
 * ad's first attach, posts an impression task and records the show. States are held through weak
 * keys, so the logger does not keep ads alive.
 */
package com.opera.android._ads;

import android.os.SystemClock;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import unnamed.AdFeedbackReason;
import unnamed.AdImpressionTask;
import unnamed.AdSeenTracker;
import unnamed.AdNetwork;
import unnamed.AdStatsReporter;
import unnamed.AdsSettings;
import unnamed.AdxNativeAd;
import unnamed.AppServices;
import unnamed.ChainedTask;
import unnamed.DispatchRunnable5;
import unnamed.Iterators;
import unnamed.SessionEvent;
import unnamed.SessionTracker;

public final class AdsEventLogger implements AdEventListener
{
    /**
     * Keyed by WeakKey and pruned in getState once it holds 250 or more entries.
     */
    public final HashMap<WeakKey, State> states = new HashMap<>(250);
    public final FrequencyCache store;
    public final AdSeenTracker dispatcher;
    public final AdStatsReporter at;
    public final ShowGate throttle;
    public final SessionTracker notifications;

    public AdsEventLogger(FrequencyCache store, AdSeenTracker dispatcher, AdStatsReporter at, ShowGate throttle, SessionTracker notifications)
    {
        this.store = store;
        this.dispatcher = dispatcher;
        this.at = at;
        this.throttle = throttle;
        this.notifications = notifications;
    }

    @Override
    public final void onAdAttached(Ad2 ad, AdsSettings.AdsRequestOptions config, boolean cached)
    {
        State state = getState(ad);
        // Uptime of the latest attach; onAdLoaded measures its delay from this value.
        state.lastShownMs = SystemClock.uptimeMillis();

        boolean firstShow;
        // loadStarted makes firstShow true only on the first attach of this ad instance.
        if (state.loadStarted) {
            firstShow = false;
        } else {
            state.loadStarted = true;
            firstShow = true;
        }

        FrequencyCache store = this.store;
        int adKey = FrequencyCache.keyFor(ad);

        AdSeenTracker ft = dispatcher;

        // Loads the tracker's stored entries the first time they are needed.
        if (ft.lastSeen == null) {
            ft.storage.load();
        }

        // Wall-clock time, unlike the uptime used for State, stays comparable with entries loaded
        // from storage.
        long now = System.currentTimeMillis();
        AdSeenTracker.Entry entry = new AdSeenTracker.Entry(now);

        // true when the ad was not seen before or not within the repeat interval
        boolean isFresh;
        // An ad seen before counts as fresh only when at least REPEAT_INTERVAL_MS have passed.
        // Either way its stored time is reset to now, so repeated attaches within the interval
        // keep it from being fresh.
        int pos = ft.lastSeen.indexOfKey(adKey);
        if (pos < 0) {
            ft.lastSeen.put(adKey, entry);
            isFresh = true;
        }
        else {
            isFresh = now - ft.lastSeen.valueAt(pos).timeMs >= AdSeenTracker.REPEAT_INTERVAL_MS;
            ft.lastSeen.setValueAt(pos, entry);
        }

        // Only one save is pending at a time: the first change schedules it five minutes out, and
        // while saveTask is set, later changes schedule nothing more.
        if (ft.saveTask == null) {
            DispatchRunnable5 scheduleScan = new DispatchRunnable5(ft, 6);
            ChainedTask.ChainBuilder<Void, Void> weCooldownTimer = ft.executor.chain(scheduleScan);
            ft.saveTask = Iterators.toTask(weCooldownTimer, weCooldownTimer);
            ft.saveTask.schedule(null, 5L, TimeUnit.MINUTES);
        }

        if (isFresh || firstShow)
        {
            SessionTracker tracker = notifications;
            SessionTracker.Session session = tracker.session;
            // An adShownDelayMs of -1 or below means the session has not reported an ad yet, so
            // AD_SHOWN goes out at most once per session, with the time since the session started.
            if (session != null && session.adShownDelayMs <= -1L) {
                long uptimeMillis = SystemClock.uptimeMillis();
                session.adShownDelayMs = uptimeMillis - tracker.session.startUptimeMs;
                tracker.session.cached = cached;
                tracker.report(SessionEvent.AD_SHOWN);
            }
        }

        // 0 for a fresh ad, 1 for an ad seen within the interval but attached for the first time
        // on this instance, and 2 for such an ad on a later attach.
        int loadStatus = 0;
        if (!isFresh) {
            loadStatus = firstShow ? 1 : 2;
        }

        if (isFresh || firstShow) {
            ShowGate gate = throttle;

            // Settings are fetched from the gate's lifecycle once and then cached on the gate.
            if (gate.settings == null) {
                gate.settings = gate.lifecycle.getSettings().config;
            }

            AdsSettings.ConcurrencySettings set = gate.settings;
            if (set != null) {
                AdsSettings.TriggerSettings trigger = set.trigger;
                // Only shows on the trigger's own ad unit count toward the limiter.
                if (trigger != null && trigger.adUnitId.equals(config.adUnitId))
                gate.limiter.recordShown();
            }
        }

        AppServices.getNotifications().onAppLoad(ad.creativeId, AdNetwork.typeOf(ad.adSize), ad.getDescription(), ad.defaultConfig.providerId, ad.defaultConfig.adUnitId, ad.getActiveConfig().providerId, ad.getActiveConfig().adUnitId, loadStatus, adKey, store.isRecentlyShown(adKey), ad.metrics.getScale(), ad.getExtra());
        if (firstShow)
        {
            AdStatsReporter at = this.at;
            AdImpressionTask adflusher = new AdImpressionTask(at, 1, ad, config.adUnitId);
            at.taskQueue.post(adflusher);

            int key = FrequencyCache.keyFor(ad);
            long time = System.currentTimeMillis();

            // Until the frequency cache has loaded both its entries and its config, shows are
            // queued as PendingShow instead of being recorded.
            if (store.entries == null || store.config == null)
                store.pending.add(new FrequencyCache.PendingShow(key, time));
            else
                store.recordShow(key, time);
        }
    }

    @Override
    public final void onAdPrepared(AdsSettings.AdsRequestOptions config)
    {

    }

    @Override
    public final void onAdLoaded(Ad2 ad, AdsSettings.AdsRequestOptions config)
    {
        State state = getState(ad);

        boolean isFirstTime;
        if (!state.shown) {
            isFirstTime = true;
            state.shown = true;
        } else
            isFirstTime = false;

        // -1 when the ad was never attached; an ad attached at uptime 5000 and loaded at 7500
        // gives 2500.
        long showDelayMs = state.lastShownMs == 0 ? -1L : SystemClock.uptimeMillis() - state.lastShownMs;
        FrequencyCache store = this.store;
        int adKey = FrequencyCache.keyFor(ad);

        AppServices.getNotifications().onLoadUrl(ad.creativeId, AdNetwork.typeOf(ad.adSize), ad.getDescription(), ad.defaultConfig.providerId, ad.defaultConfig.adUnitId, ad.getActiveConfig().providerId, ad.getActiveConfig().adUnitId, isFirstTime, adKey, store.isRecentlyShown(adKey), ad.metrics.getScale(), showDelayMs, ad.getExtra());
        if (isFirstTime)
        {
            AdStatsReporter at = this.at;

            // Impression task kind 2 here, against kind 1 posted on the first attach.
            AdImpressionTask adflusher = new AdImpressionTask(at, 2, ad, config.adUnitId);
            at.taskQueue.post(adflusher);
        }
    }

    @Override
    public final void onAdStateChanged(Ad2.BlockReason blockReason, Ad2 ad, AdsSettings.AdsRequestOptions config)
    {
        AdFeedbackReason feedbackReason = null;
        // Every ReasonKind maps to the AdFeedbackReason of the same name; the report also carries
        // the block reason's title and message and the ad's placement and format.
        switch (blockReason.reason)
        {
            case NOT_RELEVANT:
                feedbackReason = AdFeedbackReason.NOT_RELEVANT;
                break;

            case NOT_INTERESTED:
                feedbackReason = AdFeedbackReason.NOT_INTERESTED;
                break;

            case TOO_OFTEN:
                feedbackReason = AdFeedbackReason.TOO_OFTEN;
                break;

            case INAPPROPRIATE:
                feedbackReason = AdFeedbackReason.INAPPROPRIATE;
                break;

            default:
                return;
        }

        if (feedbackReason == null)
        {
            return;
        } else
        {
            String title = blockReason.getTitle();
            String msg = blockReason.getMessage();
            AppServices.getUserState().reportAdFeedback(feedbackReason, AdNetwork.typeOf(ad.adSize), ad.creativeId, title, msg, ad.placement, ad.format);

            return;
        }
    }

    @Override
    public final void onAdEvent(ActivityAd ad, AdsSettings.AdsRequestOptions config)
    {
        State state = getState(ad);

        boolean isFirstTime;
        // Reported on every call, with isFirstTime true only for the first one on this ad.
        if (!state.requested) {
            state.requested = true;
            isFirstTime = true;
        } else
            isFirstTime = false;

        FrequencyCache store = this.store;
        int adKey = FrequencyCache.keyFor(ad);

        AppServices.getNotifications().onCommitPage(ad.creativeId, AdNetwork.typeOf(ad.adSize), null, ad.defaultConfig.providerId, ad.defaultConfig.adUnitId, ad.getActiveConfig().providerId, ad.getActiveConfig().adUnitId, isFirstTime, adKey, store.isRecentlyShown(adKey), ad.metrics.getScale(), ad.getExtra());
    }

    @Override
    public final void onAdDismissed(final AdxNativeAd ad)
    {
        State state = getState(ad);

        boolean isFirstTime;
        if (!state.rendered) {
            state.rendered = true;
            isFirstTime = true;
        } else
            isFirstTime = false;

        // Repeat calls for the same ad report nothing.
        if (!isFirstTime)
        return;

        FrequencyCache store = this.store;
        int adKey = FrequencyCache.keyFor(ad);

        AppServices.getNotifications().onHeaderUpdate(ad.creativeId, AdNetwork.typeOf(ad.adSize), null, ad.defaultConfig.providerId, ad.defaultConfig.adUnitId, ad.getActiveConfig().providerId, ad.getActiveConfig().adUnitId, adKey, store.isRecentlyShown(adKey), ad.metrics.getScale(), ad.getExtra());
    }

    @Override
    public final void onAdExpired(final AdsSettings.AdsRequestOptions config)
    {

    }

    @Override
    public final void onAdRemoved(final AdxNativeAd ad)
    {
        State state = getState(ad);

        boolean isFirstTime;
        if (!state.viewed) {
            state.viewed = (isFirstTime = true);
        } else {
            isFirstTime = false;
        }

        // As in onAdDismissed, only the first call for an ad is reported, tracked here with the
        // viewed flag.
        if (!isFirstTime) {
            return;
        }

        FrequencyCache store = this.store;
        int adKey = FrequencyCache.keyFor(ad);

        AppServices.getNotifications().onBrowseStart(ad.creativeId, AdNetwork.typeOf(ad.adSize), null, ad.defaultConfig.providerId, ad.defaultConfig.adUnitId, ad.getActiveConfig().providerId, ad.getActiveConfig().adUnitId, adKey, store.isRecentlyShown(adKey), ad.metrics.getScale(), ad.getExtra());
    }

    public final State getState(Ad2 ad)
    {
        // A new WeakKey finds the existing entry because keys compare by the identity of the
        // referenced ad and hash with the ad's hashCode.
        WeakKey key = new WeakKey(ad);
        HashMap<WeakKey, State> states = this.states;
        State state = states.get(key);

        if (state == null) {
            // drop entries whose ads were garbage collected
            if (states.size() >= 250) {
                // Pruning runs only when a new State is about to be added to 250 or more entries,
                // and it removes only keys whose ad is gone, so the map can still grow past 250
                // while those ads are alive.
                Iterator<AdsEventLogger.WeakKey> iterator = states.keySet().iterator();

                while (iterator.hasNext()) {
                    if (iterator.next().ref.get() == null) {
                        iterator.remove();
                    }
                }
            }

            state = new State();
            states.put(key, state);
        }

        return state;
    }

    public static final class State
    {
        public boolean loadStarted;
        public long lastShownMs; // in uptimeMillis
        public boolean shown;
        public boolean requested;
        public boolean rendered;
        public boolean viewed;
    }

    public static final class WeakKey
    {
        public final WeakReference<Ad2> ref;
        /**
         * Captured from the ad at construction, so the key keeps its hash after the ad is
         * collected.
         */
        public final int hash;

        @Override
        public final boolean equals(Object o)
        {
            // A cleared key equals nothing, so a lookup with a new key can never reach entries
            // whose ad is gone; only pruning drops them.
            Ad2 ad = ref.get();
            return ad != null &&
                   ((o instanceof WeakKey)) &&
                   ((WeakKey)o).ref.get() == ad;
        }

        @Override
        public final int hashCode()
        {
            return hash;
        }

        public WeakKey(Ad2 Ad2)
        {
            hash = Ad2.hashCode();
            ref = new WeakReference<Ad2>(Ad2);
        }
    }
}
