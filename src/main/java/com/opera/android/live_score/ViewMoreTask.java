/*
 * Opens a match's events page, built from a Uri and a match id, as a Runnable parked on a
 * ForegroundHelper until its owner is resumed. It posts a view-more navigation with
 * NavigationMode.YES at position 0, then forwards VIEW_MORE_OPENED through the opener's
 * scoreRepository.
 */
package com.opera.android.live_score;

import android.net.Uri;

import com.opera.android.browser.BrowserNavigator;

import unnamed.ActionType;
import unnamed.EventsUrlBuilder;
import androidx.lifecycle.LifecycleOwner;
import unnamed.LiveScoreOpener;
import unnamed.NewsFeedUtils;
import unnamed.DeepLinkRouter;

public final class ViewMoreTask implements Runnable {

    public final Uri uri;

    public final long matchId;

    public final LiveScoreOpener presenter;

    public final LifecycleOwner owner;

    public final ForegroundHelper helper;

    public ViewMoreTask(LiveScoreOpener presenter, LifecycleOwner owner, ForegroundHelper helper, Uri uri, long matchId) {
        this.presenter = presenter;
        this.owner = owner;
        this.helper = helper;
        this.uri = uri;
        this.matchId = matchId;
    }

    @Override
    public final void run() {
        LiveScoreOpener presenter = this.presenter;

        // Detached first so the helper made for this single task stops receiving lifecycle events
        // and cannot run anything again.
        owner.getLifecycle().removeObserver(helper);

        String eventsUrl = EventsUrlBuilder.buildEventsUrl(uri, matchId);

        BrowserNavigator.NavigationRequest navigationRequest = BrowserNavigator.createRequest(eventsUrl, DeepLinkRouter.LiveScoreViewMore, false);

        navigationRequest.mode = BrowserNavigator.NavigationMode.YES;
        navigationRequest.position = 0;

        NewsFeedUtils.postNewTask(navigationRequest);

        ActionType action = ActionType.VIEW_MORE_OPENED;

        presenter.scoreRepository.forward(action);
    }
}
