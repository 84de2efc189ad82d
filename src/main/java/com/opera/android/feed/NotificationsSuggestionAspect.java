/*
 * Offers a feed card that asks the user to enable news notifications, and routes the answer.
 * shouldShow starts from the base panel rules and adds five checks. A notification permission
 * request must still be possible, and the card must never have been answered. Enough time must
 * have passed since the install record's lastUpdateTime and since the card last showed, and the
 * visit count must be low. markShown stamps the shown time that the five-day check reads.
 * enableNotifications and dismiss report ACCEPTED or DECLINED through the panel sink and mark the
 * card clicked, which keeps shouldShow false afterwards.
 */
package com.opera.android.feed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;

import java.util.concurrent.TimeUnit;

import unnamed.ActivityWrapper;
import unnamed.BrowserContext;
import unnamed.BrowserEventSink;
import unnamed.CallbackDispatcher2;
import unnamed.CompositeAdapter;
import unnamed.ConcatUtil;
import unnamed.ConstantNames;
import unnamed.DefaultBrowserChecker;
import unnamed.FeedItem;
import unnamed.InstallTimeStore;
import unnamed.FeedRecyclerView;
import unnamed.ItemViewHolder2;
import unnamed.NotificationsCardBinding;
import unnamed.SinkAdapter;
import unnamed.PanelEvent;
import unnamed.ViewClickHandler2;

/**
 * Suggests enabling news notifications in the feed.
 */
public final class NotificationsSuggestionAspect extends FeedOnboardingPanel {

    public static final class NotificationsSuggestionHandler extends FeedOnboardingAspect.CountingHandler {
        public NotificationsSuggestionHandler(Context context) {
            super(context, "news_notifications_card_handler", "news_notifications_suggestion_card_shown", "news_notifications_suggestion_card_clicked", "news_notifications_suggestion_card_sp_visits");
        }

        /**
         * Showing also stores the current time under a separate timestamp key that shouldShow
         * reads. Clearing resets only the boolean, so the last timestamp keeps its cooldown
         * effect.
         */
        @Override
        public void setShown(boolean show) {
            String key = shownKey;
            if (show) {
                ConstantNames.putCurrentTime(preferences.get().edit().putBoolean(key, true), "news_notifications_suggestion_card_shown_timestamp");
            } else {
                ConcatUtil.putBoolean(preferences.get(), key, false);
            }
        }
    }

    /**
     * ViewHolder for the notifications suggestion card.
     */
    public final class NotificationsSuggestionViewHolder extends FeedOnboardingPanel.PanelScrollListener {
        public final NotificationsSuggestionAspect aspect = NotificationsSuggestionAspect.this;

        public NotificationsSuggestionViewHolder(View itemView) {
            super(itemView);

            NotificationsCardBinding binding = NotificationsCardBinding.bind(itemView);
            binding.title.setText(R.string.hint_news_notifications);
            binding.notNowButton.setText(R.string.not_now_button);
            // Not now goes straight to dismiss, which reports the decline and hides the card.
            binding.notNowButton.setOnClickListener(v -> aspect.dismiss());
            binding.enableButton.setText(R.string.enable_notifications_button);
            binding.enableButton.setOnClickListener(new ViewClickHandler2(this, 7));
        }
    }

    public static final class NotificationsSuggestionState extends FeedOnboardingAspect.Item {}

    public final BrowserActivity activity;
    public final BrowserContext notificationsOwner;
    public final ActivityWrapper notificationsTarget;
    public final NotificationsSuggestionHandler notificationsHandler;

    public NotificationsSuggestionAspect(BrowserActivity activity, BrowserContext notificationsPromptOwner, ActivityWrapper notificationsPromptTarget, BrowserEventSink notificationsSuggestionSink, FeedSpacingPolicy spacingPolicy, FeedGridAdapter adapter) {
        // The base receives the sink wrapped in a SinkAdapter; the ACCEPTED and DECLINED events
        // later go out through state.sink.
        super(NotificationsSuggestionState.class, spacingPolicy, adapter, activity.getLifecycle(), new SinkAdapter(notificationsSuggestionSink, 1));

        this.activity = activity;
        this.notificationsOwner = notificationsPromptOwner;
        this.notificationsTarget = notificationsPromptTarget;

        notificationsHandler = new NotificationsSuggestionHandler(activity);
    }

    /* FeedAdapter methods */
    @Override
    public int getViewType(FeedItem item, int itemType, CompositeAdapter.ItemState state) {
        return R.layout.feed_item_notifications_suggestion;
    }

    @Override
    public FeedOnboardingAspect.Item createItem() {
        return new NotificationsSuggestionAspect.NotificationsSuggestionState();
    }

    @Override
    public ItemViewHolder2 createViewHolder(int viewType, ViewGroup parent) {
        if (viewType == R.layout.feed_item_notifications_suggestion) {
            View view = FeedRecyclerView.inflateView(parent, viewType, 0);
            return new NotificationsSuggestionViewHolder(view);
        }
        return null;
    }

    /* FeedOnboardingPanel delegation */
    @Override
    public boolean wasShown() {
        return notificationsHandler.wasShown();
    }

    @Override
    public void clearShown() {
        notificationsHandler.setShown(false);
    }

    @Override
    public void markShown() {
        // pending marks a card that was shown but not yet answered; enableNotifications and
        // dismiss clear it.
        state.pending = true;
        notificationsHandler.setShown(true);
    }

    @Override
    public boolean shouldShow() {
        if (super.shouldShow()) {
            // No card when a notification permission request cannot be made.
            if (!DefaultBrowserChecker.isPermissionRequestable(notificationsOwner)) {
                return false;
            }

            NotificationsSuggestionHandler handler = notificationsHandler;
            boolean declined = handler.preferences.get().getBoolean(handler.clickedKey, false);
            if (declined) {
                return false;
            }

            InstallTimeStore store = InstallTimeStore.getInstance(activity);
            InstallTimeStore.InstallTimeInfo info = store.readInstallTime();
            // A missing install record is thrown as an error instead of being treated as a reason
            // to show or hide.
            if (info == null) {
                throw new NullPointerException();
            }

            long installTime = info.lastUpdateTime;
            // A zero time skips this check. Otherwise the card waits 2 days; e.g. 30 hours after
            // that time it stays hidden.
            if (installTime != 0) {
                long timeSinceFirstRun = System.currentTimeMillis() - installTime;
                if (timeSinceFirstRun < shownCooldownMillis) {
                    return false;
                }
            }

            long shownTimestamp = handler.preferences.get().getLong("news_notifications_suggestion_card_shown_timestamp", 0);
            // Zero means never shown. After a show the card stays off for 5 days; shown 3 days ago
            // still returns false.
            if (shownTimestamp != 0) {
                long timeSinceCardShowed = System.currentTimeMillis() - shownTimestamp;
                if (timeSinceCardShowed < timestampWindowMillis) {
                    return false;
                }
            }

            int visits = notificationsHandler.getVisitCount();
            // Only while at most 2 visits have been counted; from a count of 3 on the card is not
            // offered.
            return visits <= 2;
        }
        return false;
    }

    public void enableNotifications() {
        state.pending = false;
        state.sink.accept(PanelEvent.ACCEPTED);
        // Marking clicked makes shouldShow return false from now on, whatever the permission
        // outcome.
        notificationsHandler.markClicked();
        // Passes a CallbackDispatcher2 bound to this aspect as the callback for the permission
        // request.
        DefaultBrowserChecker.request((android.content.Context) activity, notificationsOwner, activity,
                new CallbackDispatcher2(this, 3));
    }

    public void dismiss() {
        state.pending = false;
        state.sink.accept(PanelEvent.DECLINED);
        notificationsHandler.markClicked();
        // Unlike enableNotifications, dismiss hides the card itself.
        hide();
    }

    /**
     * Minimum age of the install record's time before the card may appear.
     */
    public static final long shownCooldownMillis = TimeUnit.DAYS.toMillis(2);
    /**
     * Minimum gap after the card was last shown before it may appear again.
     */
    public static final long timestampWindowMillis = TimeUnit.DAYS.toMillis(5);
}
