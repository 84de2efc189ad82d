/*
 * Keeps the ad-tracking parameters in step with the news feed. The feed label is set from the feed
 * mode at construction and again on each feed-mode change. The label name and value are copied
 * from each label source the news facade reports. Each write goes into the shared TrackingParams
 * of adsFacade.adsCore and is followed by commit(). onStart adds the feature listener and the news
 * subscription; onStop removes the lifecycle observer and feature listener and sets destroyed.
 */
package com.opera.android;

import com.opera.android._ads.AdsFacade;
import com.opera.android.annotations.WeakOwner;
import com.opera.android.news.NewsFacade;
import com.opera.android.ui.UiBridge;

import unnamed.AppFeatures;
import unnamed.FeedMode;
import unnamed.LabelKey;
import unnamed.LabelSource;
import androidx.lifecycle.LifecycleOwner;
import unnamed.Observer2;
import unnamed.TrackingParams;

class AdsNewsParamsTracker extends UiBridge implements AppFeatures.Listener {

    /**
     * Set in onStop, which does not unsubscribe the news observer, so this flag is what stops the
     * observer from writing params or resubscribing.
     */
    public boolean destroyed;

    public final AdsFacade adsFacade;
    public final NewsFacade newsFacade;
    public final AppFeatures eventHub;

    @WeakOwner
    private final Observer2<LabelSource> newsObserver = new Observer2<LabelSource>() {
        // When the subscription is cleared, the observer subscribes itself again unless the
        // tracker has stopped.
        @Override
        public final void onCleared() {
            if (destroyed) return;
            newsFacade.subscribe(this);
        }

        // Null sources are skipped, so the last label name and value stay in the params.
        @Override
        public final void onChanged(LabelSource source) {
            if (destroyed || source == null) return;

            LabelKey key = source.labelKey;
            String labelName = key.name;
            TrackingParams params = adsFacade.adsCore.params;
            params.labelName = labelName;
            params.labelValue = key.value;
            params.commit();
        }
    };

    public AdsNewsParamsTracker(FeedMode feedMode, final AdsFacade adsFacade,
                                NewsFacade newsFacade, AppFeatures eventHub) {
        this.adsFacade = adsFacade;
        this.newsFacade = newsFacade;
        this.eventHub = eventHub;
        String feedLabel;
        // Mapping by ordinal: 1 gives Discover, 2 Newsfeed, 3 Ofeed, and any other ordinal, 0
        // included, an empty label; a mode with ordinal 2 commits feedLabel Newsfeed.
        switch (feedMode.ordinal()) {
            default:
                feedLabel = "";
                break;
            case 1:
                feedLabel = "Discover";
                break;
            case 2:
                feedLabel = "Newsfeed";
                break;
            case 3:
                feedLabel = "Ofeed";
                break;
        }
        TrackingParams params = adsFacade.adsCore.params;
        params.feedLabel = feedLabel;
        params.commit();
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
        eventHub.removeListener(this);
        destroyed = true;
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        eventHub.addListener(this);
        newsFacade.subscribe(newsObserver);
    }

    @Override
    public final void onFeedModeChanged(FeedMode mode) {
        String feedLabel;
        // Same ordinal mapping as the constructor; the two switches must be kept in step.
        switch (mode.ordinal()) {
            default:
                feedLabel = "";
                break;
            case 1:
                feedLabel = "Discover";
                break;
            case 2:
                feedLabel = "Newsfeed";
                break;
            case 3:
                feedLabel = "Ofeed";
                break;
        }
        TrackingParams params = adsFacade.adsCore.params;
        params.feedLabel = feedLabel;
        params.commit();
    }
}
