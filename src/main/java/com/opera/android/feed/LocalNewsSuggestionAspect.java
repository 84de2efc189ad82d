/*
 * Shows an onboarding card in the feed that suggests local news, displaying the flag for the
 * country code a LocalNewsRepository holds. shouldShow adds three checks to the base rules: a
 * selected local news source, a never-answered card, and a visit count. onAvailabilityChanged then
 * shows or hides the card to match. The view holder records the card as shown once it is fully
 * visible, and reports to the preferences sink once it scrolls fully away. onDestroy removes the
 * hub listener registered in the constructor and detaches the repository's country observer.
 */
package com.opera.android.feed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.OperaApplication;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.news.NewsFacade;

import unnamed.ActionClickListener2;
import unnamed.ArrayUtils;
import unnamed.BrowserEventSink;
import unnamed.ChangeListenerC;
import unnamed.CompositeAdapter;
import unnamed.DisplayUtils;
import unnamed.FeedItem;
import unnamed.FlagDrawable;
import unnamed.HolderCallbackDispatcher;
import unnamed.FeedRecyclerView;
import unnamed.ItemViewHolder2;
import unnamed.Level4;
import unnamed.LocalNewsRepository;
import unnamed.NewsSourceHub;
import unnamed.AppFeatures;
import unnamed.ViewVisibilityTracker;

public final class LocalNewsSuggestionAspect extends FeedOnboardingAspect implements NewsSourceHub.Listener {
    public static final class LocalNewsSuggestionState extends FeedOnboardingAspect.Item {
    }

    /**
     * Keeps shown, clicked and visit state under the four preference keys passed to the base;
     * shouldShow reads clickedKey directly from the same preferences.
     */
    public static final class LocalNewsSuggestionHandler extends FeedOnboardingAspect.CountingHandler {
        public LocalNewsSuggestionHandler(Context context) {
            super(context, "news_local_news_card_handler", "news_local_news_suggestion_card_shown", "news_local_news_suggestion_card_clicked", "news_local_news_suggestion_card_sp_visits");
        }

        /** The user answered the card (ActionClickListener2 kind 3): marked clicked, so it never shows again. */
        public void dismiss() {
            markClicked();
        }
    }

    public final class LocalNewsSuggestionViewHolder extends ItemViewHolder2 implements ViewVisibilityTracker.VisibilityCallback {
        public final StylingImageView flagIcon;
        /** The aspect this holder's card belongs to (ActionClickListener2 kind 3). */
        public final LocalNewsSuggestionAspect aspect = LocalNewsSuggestionAspect.this;

        public LocalNewsSuggestionViewHolder(View itemView) {
            super(itemView);
            this.flagIcon = itemView.findViewById(R.id.flag_icon);
            itemView.findViewById(R.id.later_button).setOnClickListener(new ActionClickListener2(this, 4));
            itemView.findViewById(R.id.read_now_button).setOnClickListener(new ChangeListenerC(this, 3));
        }

        @Override
        public void onVisibilityPercentChanged(View view, int newValue, int lastValue) {
            // Triggers only on the transition into full visibility, so repeated 100% callbacks do
            // not record the card as shown again.
            if (lastValue < 100 && newValue == 100) {
                localNewsHandler.setShown(true);
                localNewsShown = true;
            } else if (localNewsShown && newValue == 0) {
                Level4 level = Level4.HIGH;
                localNewsShown = false;
                localNewsPreferences.update(level);
            }
        }

        @Override
        public void bind(FeedItem item, boolean itemChanged) {
            // Each bind points the repository's single listener at this holder, replacing any
            // earlier holder; recycleItem clears it so a detached holder gets no callbacks.
            localNewsRepository.listener = new HolderCallbackDispatcher(this, 15);
            loadFlagImage();
        }

        @Override
        public void recycleItem() {
            localNewsRepository.listener = null;
        }

        public final void loadFlagImage() {
            LocalNewsRepository localNewsRepo = localNewsRepository;
            StylingImageView imageView = flagIcon;
            Context context = imageView.getContext();
            Resources resources = context.getResources();
            // Resolves a flag resource id from the repository's current countryCode, then decodes
            // that bitmap.
            int resourceId = ArrayUtils.getCountryFlagResId(R.drawable.flag_country_zz, localNewsRepo.countryCode);
            Bitmap flagBitmap = BitmapFactory.decodeResource(resources, resourceId);
            // A 40x20 dp target size converted to pixels for the current screen, e.g. 80x40 px at
            // a density of 2.0.
            int width = DisplayUtils.dpToPixels(40.0f, context.getResources());
            int height = DisplayUtils.dpToPixels(20.0f, context.getResources());

            Drawable drawable = new FlagDrawable.Renderer(flagBitmap, width, height, context);
            imageView.setImageDrawable(drawable);
        }
    }

    /**
     * Aspect-level flag shared by every holder of this aspect; set on full visibility and cleared
     * on the next full hide.
     */
    public boolean localNewsShown;
    public final LocalNewsSuggestionHandler localNewsHandler;
    public final LocalNewsRepository localNewsRepository;
    public final NewsSourceHub.Holder localNewsSource;
    public final BrowserEventSink localNewsPreferences;

    public LocalNewsSuggestionAspect(BrowserActivity activity, FeedSpacingPolicy spacingPolicy, FeedGridAdapter adapter, NewsSourceHub.Holder newsProvider, BrowserEventSink preferences, NewsFacade newsFacade) {
        super(LocalNewsSuggestionState.class, spacingPolicy, adapter, activity.getLifecycle());
        localNewsSource = newsProvider;

        newsProvider.hub.addListener(this);

        // Throws ClassCastException if the activity's Application is not an OperaApplication.
        AppFeatures settings = ((OperaApplication) activity.getApplication()).getProfileSettings();
        localNewsRepository = new LocalNewsRepository(newsFacade, settings);

        localNewsPreferences = preferences;
        localNewsHandler = new LocalNewsSuggestionHandler(activity);

    }

    /* FeedAdapter methods */
    @Override
    public int getViewType(FeedItem item, int itemType, CompositeAdapter.ItemState state) {
        return R.layout.feed_item_local_news_suggestion;
    }

    @Override
    public FeedOnboardingAspect.Item createItem() {
        return new LocalNewsSuggestionState();
    }

    @Override
    public ItemViewHolder2 createViewHolder(int viewType, ViewGroup parent) {
        if (viewType == R.layout.feed_item_local_news_suggestion) {
            View view = FeedRecyclerView.inflateView(parent, viewType, 0);
            return new LocalNewsSuggestionViewHolder(view);
        }
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalNewsRepository localNewsRepo = localNewsRepository;
        // Detaches the repository's country observer and drops its request reference so the
        // repository stops reacting after destruction.
        localNewsRepo.countrySource.removeObserver(localNewsRepo.countryObserver);
        localNewsRepo.request = null;

        localNewsSource.hub.removeListener(this);
    }

    /* FeedOnboardingAspect delegation */
    @Override
    public boolean wasShown() {
        return localNewsHandler.wasShown();
    }

    @Override
    public void clearShown() {
        localNewsHandler.setShown(false);
    }

    @Override
    public boolean shouldShow() {
        // Base rules are checked first; the local-news checks below can only narrow them.
        if (!super.shouldShow()) {
            return false;
        }

        // Nothing to suggest without a selected local news source
        if (localNewsSource.current == null) {
            return false;
        }

        LocalNewsSuggestionHandler handler = localNewsHandler;
        boolean declined = handler.preferences.get().getBoolean(handler.clickedKey, false);
        if (declined) {
            return false;
        }

        // The card is offered only at visit counts 1, 3 and 5; a count of 2, 4 or 6 returns false.
        int visits = localNewsHandler.getVisitCount();
        return visits == 1 || visits == 3 || visits == 5;
    }

    @Override
    public void onAvailabilityChanged(boolean available) {
        // Availability alone is not enough; shouldShow must also pass. The visible checks turn
        // repeated calls with the same outcome into no-ops, so being available twice shows the
        // card once.
        available = available && shouldShow();
        if (available && !visible) {
            show();
        } else if (!available && visible) {
            hide();
        }
    }
}
