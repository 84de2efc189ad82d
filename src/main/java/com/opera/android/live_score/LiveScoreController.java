/*
 * Handles user actions from the live-score UI: it opens links, records ActionTypes through
 * ActionForwarder2, toggles the permission and fetches match links before opening pages. Most
 * handlers set skipNextResume, so that the next change of view state from 0 to 1 is not reported
 * as leaving without action. A fetch runs a DispatchAdapter2 task chained to the caller's
 * callback. That callback's action is then parked on foregroundHelper and runs only while the
 * lifecycle owner is resumed.
 */
package com.opera.android.live_score;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.opera.android.browser.BrowserNavigator;
import com.opera.api.Callback;

import unnamed.ActionForwarder2;
import unnamed.ActionType;
import unnamed.ActivityWrapper;
import unnamed.CallbackBinder;
import unnamed.ChainedTask;
import unnamed.ControllerCallbacks;
import unnamed.DispatchAdapter2;
import unnamed.DispatchRunnable7;
import unnamed.FeedCard;
import androidx.lifecycle.LifecycleOwner;
import unnamed.NewsFeedUtils;
import unnamed.NotificationChoice;
import unnamed.ProfileRepository;
import unnamed.ResultCallback10;
import unnamed.SwitchingCallbackAdapter;
import unnamed.TaskExecutor;
import unnamed.Toggle;
import unnamed.UriSet;
import unnamed.ValueSupplier3;
import unnamed.DeepLinkRouter;

public final class LiveScoreController implements LiveScoreListener {

    public final ValueSupplier3<UriSet> feedSource;

    public final Toggle permissions;

    public final ActionForwarder2 analytics;

    public final ControllerCallbacks notifications;

    public final ForegroundHelper foregroundHelper;

    public final ActivityWrapper<ProfileRepository> sessionProvider;

    /**
     * Starts at 1, so a first onViewStateChanged(1) reports nothing; only a change from 0 to 1 can
     * report.
     */
    public int state = 1;

    public final TaskExecutor requestFactory;

    /**
     * Set by every handler except onRetry and onViewStateChanged, and cleared only by the next
     * change from 0 to 1.
     */
    public boolean skipNextResume;

    public LiveScoreController(
            Toggle permissions,
            ValueSupplier3<UriSet> feedSource,
            ActivityWrapper<ProfileRepository> sessionProvider,
            TaskExecutor requestFactory,
            ActionForwarder2 analytics,
            LifecycleOwner lifecycleOwner,
            ControllerCallbacks notifications) {
        this.permissions = permissions;
        this.feedSource = feedSource;
        this.sessionProvider = sessionProvider;
        this.requestFactory = requestFactory;
        this.analytics = analytics;
        this.notifications = notifications;
        this.foregroundHelper = new ForegroundHelper(lifecycleOwner);
    }

    @Override
    public void onMatchClicked(@NonNull FeedCard match) {
        long matchId = match.matchInfo.matchId;

        skipNextResume = true;

        // With kind 0, DispatchCallback wraps the fetched UriSet and matchId in a DeferredAction2
        // that runs when the owner is resumed.
        fetchMatches(new DispatchCallback(this, matchId, 0));
    }

    @Override
    public void onOpenSponsor(@NonNull Uri uri) {
        skipNextResume = true;

        openViewMore(uri.toString());

        ActionType action = ActionType.SPONSOR_OPENED;
        analytics.forward(action);
    }

    @Override
    public void onRetry() {
        // Does not set skipNextResume, so a later change from 0 to 1 still reports
        // LEFT_WITHOUT_ACTION.
        sessionProvider.get().refresh();
    }

    @Override
    public void onRefresh() {
        skipNextResume = true;

        // The "view more" action: once the links are fetched, the view-more page opens when the
        // owner is in the foreground.
        fetchMatches(uris -> openMatch(this, uris));
    }

    @Override
    public void onOpenUri(Uri uri) {
        skipNextResume = true;

        openViewMore(uri.toString());

        ActionType action = ActionType.LINK_OPENED;

        analytics.forward(action);
    }

    // Reports leaving the view unless a user action already caused it.
    @Override
    public void onViewStateChanged(int count) {
        // Example: after 0, a call with 1 while skipNextResume is true only clears the flag; with
        // the flag false, LEFT_WITHOUT_ACTION is forwarded. A change from 1 to 0, or a repeated
        // value, reports nothing.
        if (state == 0 && count == 1) {
            if (skipNextResume) {
                skipNextResume = false;
            } else {
                ActionType action = ActionType.LEFT_WITHOUT_ACTION;
                analytics.forward(action);
            }
        }

        state = count;
    }

    @Override
    public void showDetails(@NonNull FeedCard match, ResultCallback10 callback) {
        skipNextResume = true;

        // notifications are reset before the repository binds the card.
        notifications.onReset();

        CallbackBinder binder = new CallbackBinder(this, callback);

        sessionProvider.get().bindCard(match, binder);
    }

    @Override
    public void onOptOut() {
        skipNextResume = true;

        permissions.setEnabled(false);

        ActionType action = ActionType.OPTED_OUT;

        analytics.forward(action);
    }

    @Override
    public void onNotificationToggle(boolean enabled) {
        skipNextResume = true;

        NotificationChoice choice;

        if (enabled) {
            choice = NotificationChoice.ENABLED;
        } else {
            choice = NotificationChoice.DISABLED;
        }

        // Goes straight to the forwarder's delegate rather than through forward.
        analytics.delegate.onChoice(choice);
    }

    /**
     * Builds a two-step chain: DispatchAdapter2 goes through submitMain, then the caller's
     * callback, wrapped in SwitchingCallbackAdapter, goes through submitBackground. chainTo must
     * come before buildAndRun, which starts the chain with a null input.
     */
    public void fetchMatches(Callback<UriSet> callback) {
        DispatchAdapter2 fetchTask = new DispatchAdapter2(this, 1);

        ChainedTask.ChainBuilder builder = this.requestFactory.submitMain(fetchTask);

        SwitchingCallbackAdapter switchingCallback = new SwitchingCallbackAdapter(callback, 2);

        ChainedTask.ChainBuilder foregroundBuilder = this.requestFactory.submitBackground(switchingCallback);

        builder.chainTo(foregroundBuilder);

        builder.buildAndRun(null);
    }

    /**
     * Posts url as a new LiveScoreViewMore navigation task with NavigationMode.NO at position 0;
     * ViewMoreTask uses mode YES instead.
     */
    public static void openViewMore(String url) {
        BrowserNavigator.NavigationRequest request = BrowserNavigator.createRequest(
                url,
                DeepLinkRouter.LiveScoreViewMore,
                false);

        request.mode = BrowserNavigator.NavigationMode.NO;
        request.position = 0;

        NewsFeedUtils.postNewTask(request);
    }

    // Runs the match action once the owner is in the foreground.
    public static void openMatch(LiveScoreController controller, UriSet uris) {
        // Assigning pendingAction replaces any action still waiting, so only the latest fetch
        // result opens.
        Runnable runnable = new DispatchRunnable7(controller, 6, uris);

        ForegroundHelper foregroundHelper = controller.foregroundHelper;

        foregroundHelper.pendingAction = runnable;

        if (foregroundHelper.resumed) {
            foregroundHelper.pendingAction = null;
            runnable.run();
        }
    }
}
