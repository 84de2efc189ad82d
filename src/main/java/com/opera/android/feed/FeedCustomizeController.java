/*
 * Shows one news customization card in the feed while the enable_newsfeed preference is on and the
 * news visibility state has ordinal 1, and removes it otherwise. The constructor subscribes to the
 * visibility LiveData and to settings changes for the owner's lifecycle. Each time updateState
 * runs, it decides again, inserting the card at the slot the order policy picks or refreshing it
 * in place. The card's content is bound once, when its view holder is created.
 */
package com.opera.android.feed;

import android.view.ViewGroup;

import com.browser.operb.R;
import com.opera.android.settings.SettingsManager;
import com.opera.android.settings.SettingsUtils;

import kotlin.NoWhenBranchMatchedException;

import java.util.ArrayList;

import unnamed.BaseItemAdapter;
import unnamed.CardBinding;
import unnamed.ChangeRecord;
import unnamed.ConsumerAdapter;
import unnamed.FeedAction;
import unnamed.CompositeAdapter;
import unnamed.FeedCallback;
import unnamed.FeedItem;
import unnamed.FeedItemCallback;
import unnamed.FeedRecyclerView;
import unnamed.ItemViewHolder2;
import androidx.lifecycle.LifecycleOwner;
import unnamed.NewsVisibilityLambda;
import unnamed.RandomColorItem;
import unnamed.NewsVisibilityProvider;

public final class FeedCustomizeController extends CompositeAdapter.FeedAdapter {

    public final SettingsManager settings;
    public final NewsVisibilityProvider visibilitySource;
    public final FeedRecyclerView adapter;
    public final FeedItemCallback stateStore;

    /**
     * The card currently in the list, or null; replaceItem and removeItem receive this same
     * instance.
     */
    public FeedCustomizeState state;

    public FeedCustomizeController(SettingsManager settings,
            NewsVisibilityProvider visibilitySource,
            FeedRecyclerView adapter,
            FeedOrderPolicy stateStore,
            LifecycleOwner lifecycleOwner) {
        super(FeedCustomizeState.class);
        this.settings = settings;
        this.visibilitySource = visibilitySource;
        this.adapter = adapter;
        this.stateStore = stateStore;

        visibilitySource.getState().observe(lifecycleOwner, new ConsumerAdapter(new NewsVisibilityLambda(this), 0));

        SettingsUtils.observeSettings(lifecycleOwner.getLifecycle(), new ChangeRecord(this, 2), settings);
    }

    @Override
    public final void onItemsChanged(int position, ArrayList items) {
        // The list is not changed here; when the policy has a slot, updateState decides again from
        // the current settings and visibility.
        int newPosition = stateStore.findInsertPosition(FeedCustomizeState.class, items, position);
        if (newPosition < 0) {
            return;
        }

        updateState();
    }

    @Override
    public final int getViewType(FeedItem feedItem, int position, CompositeAdapter.ItemState state) {
        return R.layout.feed_customize_feed_card;
    }

    @Override
    public final ItemViewHolder2 createViewHolder(int type, ViewGroup parent) {
        // getViewType reports only the card layout, so any other type returns null.
        if (type == R.layout.feed_customize_feed_card) {
            CardBinding cardBinding = CardBinding.bind(
                    BaseItemAdapter.inflateView(parent, type, 0));
            // The icon, title, message, button text and two callbacks are bound into the card
            // once, at holder creation, not on each bind.
            new RandomColorItem(R.drawable.ic_material_reader_mode_inactive,
                    R.string.news_customization_card_title,
                    R.string.news_customization_card_message,
                    R.string.news_customization_card_button,
                    new FeedCallback(this, 6),
                    new FeedAction(this, 2))
                    .bind(cardBinding);
            return new FeedCustomizeViewHolder(cardBinding);
        }
        return null;
    }

    public static final class FeedCustomizeState extends FeedItem.Base {
    }

    public static final class FeedCustomizeViewHolder extends ItemViewHolder2 {

        public FeedCustomizeViewHolder(CardBinding binding) {
            super(binding.root);

        }
    }

    public final void updateState() {
        // Example: preference on with visibility ordinal 1 shows the card; preference off, or
        // ordinal 0 or 2, removes it; any other ordinal throws NoWhenBranchMatchedException.
        boolean prefsEnabled = settings.getBooleanPref("enable_newsfeed");
        boolean visibilityAllowed = false;
        if (prefsEnabled) {
            NewsVisibilityController.Visibility visibility =
                    visibilitySource.getState().getValue();
            int visibilityOrdinal = visibility.ordinal();
            if (visibilityOrdinal == 0) {
                visibilityAllowed = false;
            } else if (visibilityOrdinal == 1) {
                visibilityAllowed = true;
            } else if (visibilityOrdinal == 2) {
                visibilityAllowed = false;
            } else {
                throw new NoWhenBranchMatchedException();
            }
        }
        if (visibilityAllowed) {
            if (this.state != null) {
                // Replacing the card with itself keeps the single card in place instead of
                // inserting a second one.
                adapter.replaceItem(this.state, this.state);
                return;
            }
            FeedCustomizeState newState = new FeedCustomizeState();
            this.state = newState;
            com.google.common.collect.ImmutableList view = com.google.common.collect.ImmutableList.copyOf(adapter.items);
            // With a negative position, the new card stays in state without being inserted.
            int findInsertPosition = this.stateStore.findInsertPosition(FeedCustomizeState.class, view, 0);
            if (findInsertPosition >= 0) {
                this.adapter.insertItem(findInsertPosition, newState);
                return;
            }
            return;
        }
        if (this.state != null) {
            // The field is cleared before removal, so later calls see no card.
            FeedCustomizeState state2 = this.state;
            this.state = null;
            adapter.removeItem(state2);
        }
    }
}
