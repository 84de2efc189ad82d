package com.opera.android.messengers;

import android.content.SharedPreferences;
import android.view.View;

import unnamed.HistoryKey;

/**
 * Keeps a messenger button's badge in step with the messenger's "new" mark (a title change while it
 * was not shown, TitleChangeObserver; selecting it clears the mark), while the strip is attached.
 */
public final class ItemButtonListener
        implements NavigationPanelButtonStrip.Listener, SharedPreferences.OnSharedPreferenceChangeListener {
    public final MessengerRegistry registry;
    public final HistoryKey messenger;
    public final NavigationPanelButtonStrip.ItemEntry entry;

    public ItemButtonListener(MessengerRegistry registry, HistoryKey messenger, NavigationPanelButtonStrip.ItemEntry entry) {
        this.registry = registry;
        this.messenger = messenger;
        this.entry = entry;
    }

    @Override
    public final void onAttachedToWindow() {
        registry.preferences.get().registerOnSharedPreferenceChangeListener(this);
        updateBadge();
    }

    @Override
    public final void onDetachedFromWindow() {
        registry.preferences.get().unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        if ("new_messengers".equals(key)) {
            updateBadge();
        }
    }

    public final void updateBadge() {
        boolean isNew = registry.getNewMessengers().contains(messenger);
        entry.itemButton.badge.setVisibility(isNew ? View.VISIBLE : View.GONE);
    }
}
