/*
 * Declares the callbacks the live-score UI raises for user actions and view-state changes, plus a
 * Factory that builds one listener for a given LifecycleOwner. LiveScoreController implements it,
 * and LiveScoreViewModel obtains it through the factory.
 */
package com.opera.android.live_score;

import android.net.Uri;

import androidx.annotation.NonNull;

import unnamed.FeedCard;
import androidx.lifecycle.LifecycleOwner;
import unnamed.ResultCallback10;

public interface LiveScoreListener {

    void onRetry();

    void onViewStateChanged(int count);

    void onOpenUri(Uri uri);

    void onNotificationToggle(boolean enabled);

    void onRefresh();

    void showDetails(FeedCard match, ResultCallback10 callback);

    void onOpenSponsor(Uri uri);

    void onMatchClicked(@NonNull FeedCard match);

    void onOptOut();

    interface Factory {

        LiveScoreListener create(LifecycleOwner lifecycleOwner);
    }
}
