/*
 * Runs a feed card that invites the user to turn on personalized news, allowing at most two
 * showings at least five days apart. The handler keeps a shown flag, a shown count and a shown
 * timestamp in preferences. onStateChanged seeds the timestamp the first time its BooleanState is
 * set, so the first showing comes no earlier than five days later. shouldShow combines the stored
 * values with the latest label from AppServices.getNews(), the repository's categories and two
 * settings flags. The label observer and onSettingChanged hide a visible card when those inputs
 * turn against it.
 */
package com.opera.android.feed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.annotations.WeakOwner;
import com.opera.android.settings.SettingsManager;

import java.util.concurrent.TimeUnit;

import unnamed.AppServices;
import unnamed.BrowserEventSink;
import unnamed.ActionClickListener4;
import unnamed.ClickDispatcher2;
import unnamed.CompositeAdapter;
import unnamed.ConcatUtil;
import unnamed.ConstantNames;
import unnamed.FeedItem;
import unnamed.BooleanState;
import unnamed.FeedRecyclerView;
import unnamed.ItemViewHolder2;
import unnamed.LabelKey;
import unnamed.LabelSource;
import unnamed.Level4;
import unnamed.Observer2;
import unnamed.PersonalizedNewsRepository;
import unnamed.SettingsListener;
import unnamed.ViewVisibilityTracker;

public final class PersonalizedNewsAspect extends FeedOnboardingAspect implements SettingsListener {

    public static final class PersonalizedNewsHandler extends FeedOnboardingAspect.Handler {
        public PersonalizedNewsHandler(Context context) {
            super(context, "news_personalized_news_card_handler", "news_personalized_news_card_shown");
        }

        @Override
        public void setShown(boolean show) {
            // Every show writes three values in one apply: the flag, the current time, and the
            // count plus one. A count of 1 becomes 2, which already blocks shouldShow. Clearing
            // resets only the flag.
            SharedPreferences preferences = this.preferences.get();

            String key = shownKey;
            if (show) {
                SharedPreferences.Editor editor = preferences.edit();
                int daysShownCount = preferences.getInt("news_personalized_news_card_shown_count", 0);
                editor.putBoolean(key, true)
                        .putLong("news_personalized_news_shown_timestamp", System.currentTimeMillis())
                        .putInt("news_personalized_news_card_shown_count", daysShownCount + 1)
                        .apply();
            } else {
                ConcatUtil.putBoolean(preferences, key, false);
            }
        }
    }

    public final class PersonalizedNewsViewHolder extends ItemViewHolder2 implements ViewVisibilityTracker.VisibilityCallback {
        public final PersonalizedNewsAspect owner = PersonalizedNewsAspect.this;

        public PersonalizedNewsViewHolder(View itemView) {
            super(itemView);

            itemView.findViewById(com.evlefen.fcm.R.id.close_button).setOnClickListener(new ActionClickListener4(this, 10));
            itemView.findViewById(com.evlefen.fcm.R.id.accept_button).setOnClickListener(new ClickDispatcher2(this, 7));
        }

        @Override
        public void onVisibilityPercentChanged(View view, int newValue, int lastValue) {
            // Entering full visibility counts as a showing, so it bumps the shown count and
            // restarts the five-day timer.
            if (lastValue < 100 && newValue == 100) {
                personalizedNewsHandler.setShown(true);
                personalizedNewsShown = true;
            } else if (personalizedNewsShown && newValue == 0) {
                Level4 defError = Level4.HIGH;
                personalizedNewsShown = false;
                personalizedNewsRouter.select(defError);
            }
        }
    }

    public static final class PersonalizedNewsState extends FeedOnboardingAspect.Item {}


    public final BrowserActivity activity;
    public final PersonalizedNewsHandler personalizedNewsHandler;
    public final PersonalizedNewsRepository personalizedNewsRepository;
    public final BrowserEventSink personalizedNewsRouter;
    public LabelKey personalizedNewsSource;
    public boolean personalizedNewsDestroyed;
    public final boolean personalizedNewsDefault;
    public final SettingsManager settingsManager;
    public boolean personalizedNewsEnabled;
    public boolean personalizedNewsShown;
    @WeakOwner
    private final Observer2<LabelSource> personalizedListener = new Observer2() {
        @Override
        public void onCleared() {
            // After onDestroy a cleared subscription stays cleared; before it, the observer
            // subscribes itself again.
            if (personalizedNewsDestroyed) {
                return;
            }
            AppServices.getNews().subscribe(PersonalizedNewsAspect.this.personalizedListener);
        }

        @Override
        public void onChanged(Object element) {
            LabelSource article = (LabelSource) element;
            if (personalizedNewsDestroyed || article == null) {
                return;
            }
            // Stored even when the card is not visible, so a later shouldShow tests the newest
            // label.
            personalizedNewsSource = article.labelKey;

            if (visible) {
                PersonalizedNewsRepository news = personalizedNewsRepository;
                PersonalizedNewsRepository.State state = news.getState();
                // A visible card is hidden as soon as the new label is not among the repository's
                // categories.
                if (!state.categories.contains(personalizedNewsSource)) {
                    hide();
                }
            }
        }


    };
    /**
     * Minimum time between the stored shown timestamp and a new showing.
     */
    public static final long personalizedNewsDelay = TimeUnit.DAYS.toMillis(5);

    public PersonalizedNewsAspect(BrowserActivity activity, FeedSpacingPolicy spacingPolicy, FeedGridAdapter adapter, SettingsManager settingsManager, PersonalizedNewsRepository repository, BrowserEventSink personalizedNewsSink) {
        super(PersonalizedNewsState.class, spacingPolicy, adapter, activity.getLifecycle());
        this.activity = activity;
        this.settingsManager = settingsManager;
        // Read once here and never updated, unlike personalizedNewsEnabled, which onSettingChanged
        // refreshes.
        personalizedNewsDefault = settingsManager.getIntPref("") > 0;
        personalizedNewsEnabled = settingsManager.getPersonalizedAds();
        // Balanced by removeListener in onDestroy.
        settingsManager.addListener(this);
        personalizedNewsRepository = repository;
        personalizedNewsRouter = personalizedNewsSink;
        personalizedNewsHandler = new PersonalizedNewsHandler(activity);

        // Until the observer's first onChanged, personalizedNewsSource stays null.
        AppServices.getNews().subscribe(personalizedListener);
    }

    /* FeedAdapter methods */
    @Override
    public int getViewType(FeedItem item, int itemType, CompositeAdapter.ItemState state) {
        return R.layout.feed_item_personalize_news_suggestion;
    }

    @Override
    public FeedOnboardingAspect.Item createItem() {
        return new PersonalizedNewsState();
    }

    @Override
    public ItemViewHolder2 createViewHolder(int viewType, ViewGroup parent) {
        if (viewType == R.layout.feed_item_personalize_news_suggestion) {
            View view = FeedRecyclerView.inflateView(parent, viewType, 0);
            return new PersonalizedNewsViewHolder(view);
        }
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        settingsManager.removeListener(this);
        // Set after super.onDestroy so the label observer ignores later changes and does not
        // subscribe again on clear.
        personalizedNewsDestroyed = true;
    }

    @Override
    public void onStateChanged(BooleanState item) {

        // Only the first set state writes a time, since -1 means no timestamp. shouldShow rejects
        // -1, so the card cannot show until this has run.
        if (item.isSet()) {
            PersonalizedNewsAspect.PersonalizedNewsHandler handler = personalizedNewsHandler;
            if (handler.preferences.get().getLong("news_personalized_news_shown_timestamp", -1) == -1) {
                ConstantNames.putCurrentTime(handler.preferences.get().edit(), "news_personalized_news_shown_timestamp");
            }
        }

        super.onStateChanged(item);
    }

    /* FeedOnboardingAspect delegation */
    @Override
    public boolean wasShown() {
        return personalizedNewsHandler.wasShown();
    }

    @Override
    public void clearShown() {
        personalizedNewsHandler.setShown(false);
    }

    @Override
    public boolean shouldShow() {
        if (!super.shouldShow()) {
            return false;
        }

        PersonalizedNewsHandler handler = personalizedNewsHandler;
        // The accepted key is separate from shownKey and is only read here.
        boolean accepted = handler.preferences.get().getBoolean("news_personalized_news_card_accepted", false);
        if (accepted) {
            return false;
        }

        PersonalizedNewsRepository news = personalizedNewsRepository;
        PersonalizedNewsRepository.State state = news.getState();
        if (!state.categories.contains(personalizedNewsSource)) {
            return false;
        }

        if (personalizedNewsDefault) {
            return false;
        }

        if (personalizedNewsEnabled) {
            return false;
        }

        // At most two showings: a count of 0 or 1 passes, and 2 stops the card for good.
        int count = handler.preferences.get().getInt("news_personalized_news_card_shown_count", 0);
        if (count >= 2) {
            return false;
        }

        long shownTimestamp = handler.preferences.get().getLong("news_personalized_news_shown_timestamp", -1L);
        long currentTime = System.currentTimeMillis();
        // Example: the timestamp is seeded on day 0, so shouldShow returns false on day 4 and
        // passes on day 6. A show on day 6 rewrites the timestamp, so a second showing waits until
        // day 11.
        if (shownTimestamp == -1 || currentTime - shownTimestamp < personalizedNewsDelay) {
            return false;
        }

        return true;
    }

    @Override
    public void onSettingChanged(String key) {
        // For the keys matched here, the personalized ads setting is read again. A visible card is
        // hidden once the setting turns on; turning it off only lets shouldShow pass again.
        if ("".equals(key) || "".equals(key)) {
            boolean enabled = settingsManager.getPersonalizedAds();
            personalizedNewsEnabled = enabled;
            if (visible && enabled) {
                hide();
            }
        }
    }


}
