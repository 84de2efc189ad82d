package com.opera.android.feed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.Lifecycle;

import unnamed.CompositeAdapter;
import unnamed.FeedItem;
import unnamed.BooleanState;
import unnamed.SharedPreferencesSupplier;

/**
 * An onboarding card of the feed (local news, notifications, settings, personalized news). The
 * card is listed while shouldShow holds: refresh inserts it where the spacing policy places it and
 * removes it once shouldShow turns false. Each start page visit clears the card's shown flag, so
 * the subclasses' handlers count visits and answer whether it was shown in the current one.
 */
public abstract class FeedOnboardingAspect extends CompositeAdapter.FeedAdapter {
    /** The card's item: one per card kind, any two of a kind are equal. */
    public abstract static class Item extends FeedItem.Base {
    }

    /** Keeps in preferences whether the card was shown. */
    public static class Handler {
        public final SharedPreferencesSupplier preferences;
        public final String shownKey;

        public Handler(Context context, String preferencesName, String shownKey) {
            this.preferences = new SharedPreferencesSupplier(context.getApplicationContext(), preferencesName);
            this.shownKey = shownKey;
        }

        public boolean wasShown() {
            return preferences.get().getBoolean(shownKey, false);
        }

        public void setShown(boolean shown) {
            preferences.get().edit().putBoolean(shownKey, shown).apply();
        }
    }

    /**
     * Also counts start page visits and keeps whether the user answered the card. A visit starts
     * when the shown flag is cleared, so a card that was never cleared is on visit 0.
     */
    public static class CountingHandler extends Handler {
        public final String clickedKey;
        public final String visitsKey;

        public CountingHandler(Context context, String preferencesName, String shownKey, String clickedKey,
                String visitsKey) {
            super(context, preferencesName, shownKey);
            this.clickedKey = clickedKey;
            this.visitsKey = visitsKey;
        }

        @Override
        public void setShown(boolean shown) {
            SharedPreferences prefs = preferences.get();
            SharedPreferences.Editor editor = prefs.edit().putBoolean(shownKey, shown);
            if (!shown) {
                editor.putInt(visitsKey, prefs.getInt(visitsKey, 0) + 1);
            }
            editor.apply();
        }

        public int getVisitCount() {
            return preferences.get().getInt(visitsKey, 0);
        }

        public void markClicked() {
            preferences.get().edit().putBoolean(clickedKey, true).apply();
        }
    }

    public final FeedSpacingPolicy spacingPolicy;
    public final FeedGridAdapter adapter;
    public final Lifecycle lifecycle;
    public boolean visible;
    private Item item;

    public FeedOnboardingAspect(Class<? extends Item> itemClass, FeedSpacingPolicy spacingPolicy,
            FeedGridAdapter adapter, Lifecycle lifecycle) {
        super(itemClass);
        this.spacingPolicy = spacingPolicy;
        this.adapter = adapter;
        this.lifecycle = lifecycle;
    }

    public abstract Item createItem();

    public abstract boolean wasShown();

    public abstract void clearShown();

    /** The card needs its screen at least started and the feed holding no other onboarding card. */
    public boolean shouldShow() {
        return lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)
                && (visible || !adapter.containsType(Item.class));
    }

    /** Lists or removes the card as shouldShow now answers. */
    public final void refresh() {
        boolean show = shouldShow();
        if (show && !visible) {
            show();
        } else if (!show && visible) {
            hide();
        }
    }

    public final void show() {
        Item newItem = createItem();
        int position = spacingPolicy.findInsertPosition(newItem.getClass(), adapter.items, 0);
        if (position < 0) {
            return;
        }
        item = newItem;
        adapter.insertItem(position, newItem);
        visible = true;
    }

    public final void hide() {
        if (item != null) {
            adapter.removeItem(item);
            item = null;
        }
        visible = false;
    }

    /** A feed that becomes active starts a start page visit. */
    public void onStateChanged(BooleanState state) {
        if (state.isSet()) {
            clearShown();
            refresh();
        }
    }

    public void onDestroy() {
        hide();
    }
}
