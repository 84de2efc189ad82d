package com.opera.android._ads;

import android.os.SystemClock;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import unnamed.FeedItem;
import unnamed.AdFactoryTask;
import unnamed.AdSettings2;
import unnamed.AdsSettings.AdsRequestOptions;
import unnamed.ChangeDispatcher;
import unnamed.ViewModelBase;

/** Links an ad to the state of the item that shows it. */
public abstract class AdItem extends FeedItem {
    /**
     * 20 000 ms.
     */
    public static final long VISIBLE_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(20);

    /**
     * Callback for changes of an ad item.
     */
    public interface AdCallback {
        /**
         * Ad item changed.
         *
         * @param handle current ad record
         */
        void onAdChanged(AdItem handle);

        /** The ad item's ad expired; a listener showing it may load a new one. */
        default void onAdExpired(AdItem handle) {
        }
    }

    /** Attached ad, may be null. */
    public final Ad2 ad;

    /** Options of this ad. */
    public final AdsRequestOptions adInfo;

    /** Tracks shown and hidden items. */
    public final ViewModelBase dispatcher;

    /** Listener that receives the events of this ad. */
    public final AdEventListener listener;

    public final AdCallback callback;

    /** Position of the item, reported when it is first shown. */
    public int position;

    /** Whether this item is currently visible. */
    public boolean visible;

    public boolean paused;

    /** Current state of the item. */
    public volatile State state = State.New;

    public State previousState;

    /** Time at which the item was first shown. */
    public long visibleSince;

    /** The filter a card showing this item sets on it while bound (InteractiveAdViewHolder), null otherwise. */
    public Ad2.Filter2 adFilter;

    /** Set once the user completed the ad's interaction (a survey's answers were sent). */
    public boolean completed;

    public final void markCompleted() {
        completed = true;
    }

    public AdItem(Ad2 ad, AdsRequestOptions adInfo, AdSettings2 listener, ViewModelBase dispatcher,
           AdCallback callback) {

        this.ad = ad;

        // The ad reports back to this item through its filter. refreshAd clears the filter before
        // destroying the ad.
        if (ad != null)
            ad.pendingFilter = createAdListener(adInfo);

        this.adInfo = adInfo;
        this.listener = listener;
        this.dispatcher = dispatcher;
        this.callback = callback;
    }

    /**
     * Without an ad, or once replaced, an item is never replaceable. VisibleAndReplaceable always
     * is.
     */
    public boolean canBeReplaced(boolean canShowNow) {
        if (this.ad == null || isReplaced())
            return false;

        if (isInState(State.VisibleAndReplaceable))
            return true;

        // An expired ad is replaceable. When canShowNow is true, that holds only while the item is
        // still New or Visible.
        return this.ad.isExpired() && (!canShowNow || isInState(State.New, State.Visible));
    }

    public Ad2.Filter2 createAdListener(AdsRequestOptions adInfo) {
        return new ListenerAdapter(this, adInfo);
    }

    public final boolean isInState(State... availableStates) {
        return Arrays.asList(availableStates).contains(state);
    }

    public final boolean isReplaced() {
        return isInState(State.Replaced);
    }

    public void markReplaceable() {
        if (ad != null)
            listener.onAdLoaded(ad, adInfo);

        state = State.VisibleAndReplaceable;
    }

    @Override
    public final int hashCode() {
        // Mixes the ad's hash with the base hash. A null ad contributes 0.
        return (ad != null ? ad.hashCode() : 0) * 31 + super.hashCode();
    }

    /**
     * If the ad needs an impression, refresh it only when none was recorded. Otherwise refresh
     * only if the item never left New; for a replaced item the state before replacement counts.
     * Any other ad is detached and destroyed.
     */
    public final void refreshAd() {
        boolean needRefresh = false;
        if (ad != null) {
            if (ad.requiresImpression())
                needRefresh = !ad.isImpressed();
            else
                needRefresh = (isInState(State.Replaced) ? previousState : state) == State.New;
        }

        if (needRefresh)
            ad.refresh();
        else if (ad != null) {
            ad.pendingFilter = null;
            ad.destroy();
        }
    }

    /**
     * Marks this item as visible or hidden and updates its state.
     *
     * @param v whether this item can be seen by user or not
     */
    public void setVisible(boolean v) {
        // Repeated calls with the same value do nothing.
        if (visible == v) return;
        visible = v;

        if (v) {
            ViewModelBase tracker = dispatcher;

            boolean wasUnused = this.isInState(State.New);
            State newState = State.Visible;
            if (wasUnused) {
                // visibleSince is set only while the item is New, i.e. on the first show.
                visibleSince = SystemClock.uptimeMillis();
            } else if (!this.canBeReplaced(false)
                    && SystemClock.uptimeMillis() > visibleSince + VISIBLE_TIMEOUT_MS) {

                // More than 20 s after the first show, a Visible item whose ad is usable becomes
                // replaceable.
                if (this.ad != null && this.state == newState && this.isAdUsable(this.ad))
                    state = State.VisibleAndReplaceable;
            }

            tracker.onVisible(this);

            // The shown report and onAdAttached happen once, on the first show. AdFactoryTask
            // items skip them, and this branch never moves them out of New.
            if (!(this instanceof AdFactoryTask) && wasUnused) {
                ViewModelBase.Source source = tracker.source;
                boolean hasTests = false;
                boolean fromExperiment = false;
                if (source != null) {
                    hasTests = true;
                    fromExperiment = ((AdsScrollListener) ((ChangeDispatcher) source).target).atTop;
                }
                tracker.eventSink.reportAdShown(adInfo.source,
                        adInfo.slot,
                        position,
                        hasTests,
                        fromExperiment);
                state = newState;
                if (ad != null)
                    listener.onAdAttached(ad, adInfo, fromExperiment);
            }
        } else {
            dispatcher.onHidden(this);
        }
    }

    /**
     * Ads that need no impression are always usable; the others only after an impression.
     */
    public boolean isAdUsable(Ad2 ad) {
        if (!ad.requiresImpression())
            return true;
        return ad.isImpressed();
    }

    /** Display state of an ad item. */
    public enum State {
        New,

        Visible,

        VisibleAndReplaceable,

        Replaced
    }
}
