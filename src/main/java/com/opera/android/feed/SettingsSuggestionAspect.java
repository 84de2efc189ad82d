/*
 * Shows a feed card that invites the user to customize their news, and handles both answers.
 * shouldShow adds two checks to the base panel rules: the card has never been answered, and the
 * visit count is 1, 3 or 5. markShown flags the card as pending and records it as shown.
 * acceptSuggestion and dismissSuggestion clear pending and report ACCEPTED or DECLINED through the
 * panel sink. Both also mark the card clicked so it is not offered again, and queue the same
 * follow-up task behind suggestionSource.runAfterFlash.
 */
package com.opera.android.feed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;

import unnamed.ActionClickListener2;
import unnamed.BrowserEventSink;
import unnamed.CompositeAdapter;
import unnamed.DispatchAdapter2;
import unnamed.FeedItem;
import unnamed.FeedRecyclerView;
import unnamed.ItemViewHolder2;
import unnamed.NotificationsCardBinding;
import unnamed.SinkWrapper;
import unnamed.PanelEvent;
import unnamed.DispatchingClickListener;
import unnamed.ViewTaskRunnable;

public final class SettingsSuggestionAspect extends FeedOnboardingPanel {

    public static final class SettingsSuggestionHandler extends FeedOnboardingAspect.CountingHandler {

        public SettingsSuggestionHandler(Context context) {
            // The clicked key written by markClicked is the one shouldShow reads to stop the card.
            super(context, "news_settings_card_handler", "news_settings_suggestion_card_shown", "news_settings_suggestion_card_clicked", "news_settings_suggestion_card_sp_visits");
        }
    }

    public interface SettingsSuggestionCallback {}

    public final class SettingsSuggestionViewHolder extends FeedOnboardingPanel.PanelScrollListener {
        public final SettingsSuggestionAspect aspect = SettingsSuggestionAspect.this;

        public SettingsSuggestionViewHolder(View itemView) {
            super(itemView);

            NotificationsCardBinding binding = NotificationsCardBinding.bind(itemView);
            binding.title.setText(R.string.hint_customize_news);
            binding.notNowButton.setText(R.string.later_decline_button);
            binding.notNowButton.setOnClickListener(new DispatchingClickListener(this, 5));
            binding.enableButton.setText(R.string.ok_sure_button);
            binding.enableButton.setOnClickListener(new ActionClickListener2(this, 5));
        }
    }

    public static final class SettingsSuggestionState extends FeedOnboardingAspect.Item {
    }

    public final BrowserActivity activity;
    public final SettingsSuggestionHandler suggestionHandler;
    public final DispatchAdapter2 suggestionSource;

    public SettingsSuggestionAspect(BrowserActivity activity, FeedSpacingPolicy spacingPolicy, FeedGridAdapter adapter, BrowserEventSink settingsSuggestionSink, DispatchAdapter2 settingsSuggestionSource) {
        // The sink is wrapped in a SinkWrapper for the base; answers are later sent through
        // state.sink.
        super(SettingsSuggestionState.class, spacingPolicy, adapter, activity.getLifecycle(), new SinkWrapper(settingsSuggestionSink, 1));

        this.activity = activity;
        this.suggestionSource = settingsSuggestionSource;
        this.suggestionHandler = new SettingsSuggestionHandler(activity);

    }

    /* FeedAdapter methods */
    @Override
    public int getViewType(FeedItem item, int itemType, CompositeAdapter.ItemState state) {
        return R.layout.feed_item_settings_suggestion;
    }

    @Override
    public FeedOnboardingAspect.Item createItem() {
        return new SettingsSuggestionState();
    }

    @Override
    public ItemViewHolder2 createViewHolder(int viewType, ViewGroup parent) {
        if (viewType == R.layout.feed_item_settings_suggestion) {
            View view = FeedRecyclerView.inflateView(parent, viewType, 0);
            return new SettingsSuggestionViewHolder(view);
        }
        return null;
    }

    /* FeedOnboardingPanel delegation */
    @Override
    public boolean wasShown() {
        return suggestionHandler.wasShown();
    }

    @Override
    public void clearShown() {
        suggestionHandler.setShown(false);
    }

    @Override
    public void markShown() {
        // pending stays true until one of the two answer methods clears it.
        state.pending = true;
        suggestionHandler.setShown(true);
    }

    @Override
    public boolean shouldShow() {
        if (!super.shouldShow()) {
            return false;
        }

        SettingsSuggestionHandler handler = suggestionHandler;
        // Whatever the local name says, both acceptSuggestion and dismissSuggestion set this key,
        // so declining also stops the card.
        boolean accepted = handler.preferences.get().getBoolean(handler.clickedKey, false);
        if (accepted) {
            return false;

        }

        int visits = suggestionHandler.getVisitCount();
        // Visit counts 2, 4 and 6 return false even when every other check passes.
        return visits == 1 || visits == 3 || visits == 5;
    }

    public void acceptSuggestion() {
        state.pending = false;
        state.sink.accept(PanelEvent.ACCEPTED);
        suggestionHandler.markClicked();
        // Accept and dismiss queue the same task kind, 17; runAfterFlash decides when it runs.
        ViewTaskRunnable updatePreferences = new ViewTaskRunnable(this, 17);
        suggestionSource.runAfterFlash(updatePreferences);
    }

    public void dismissSuggestion() {
        state.pending = false;
        state.sink.accept(PanelEvent.DECLINED);
        // Both answers end the same way, marked clicked with the follow-up task queued; only the
        // reported event differs.
        suggestionHandler.markClicked();
        ViewTaskRunnable updatePreferences = new ViewTaskRunnable(this, 17);
        suggestionSource.runAfterFlash(updatePreferences);
    }

}
