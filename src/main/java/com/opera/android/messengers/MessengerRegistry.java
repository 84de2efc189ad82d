package com.opera.android.messengers;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.common.collect.ImmutableList;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.BrowserEventSink;
import unnamed.HistoryKey;
import unnamed.ListenerList;
import unnamed.SharedPreferencesSupplier;

/**
 * The messenger sites of the messengers panel: the list of sites (keys), which one is selected,
 * which are marked new, which are open in the messengers screen (active), and the "messengers"
 * preferences that keep the selection, the new marks and the visit times. Listeners hear when the
 * panel is shown; tab listeners when the sites change or none is open any more.
 *
 * No file of the tree supplies the sites themselves, so the list starts empty.
 */
public final class MessengerRegistry {
    public interface Listener {
        void onShown();

        void onMessengerAdded();

        void onMessengerRemoved();
    }

    public interface TabListener {
        void onTabsChanged();

        void onTabsIdle();
    }

    public final SharedPreferencesSupplier preferences;
    /** Where the messengers' events are reported. */
    public final BrowserEventSink notifications;
    public final ListenerList<Listener> listeners = new ListenerList<>();
    public final ListenerList<TabListener> tabEvents = new ListenerList<>();
    public final Set<HistoryKey> activeKeys = new HashSet<>();
    public ImmutableList<HistoryKey> keys = ImmutableList.of();
    public HistoryKey selected;
    /** The messengers screen's clear-data helper (a ClearDataHelper), shared by its controllers. */
    public Object clearDataHelper;

    public MessengerRegistry(Context context, BrowserEventSink notifications) {
        preferences = new SharedPreferencesSupplier(context.getApplicationContext(), "messengers");
        this.notifications = notifications;
    }

    /** The site of the list whose start URI has the given host, or null. */
    public static HistoryKey findByHost(List<HistoryKey> messengers, String host) {
        for (HistoryKey messenger : messengers) {
            if (host.equals(messenger.uri.getHost())) {
                return messenger;
            }
        }
        return null;
    }

    public final ImmutableList<HistoryKey> getMessengers() {
        return keys;
    }

    /** The sites open in the messengers screen now. */
    public final Set<HistoryKey> getActiveKeys() {
        return activeKeys;
    }

    /** Selects the site found again on start; it is already the stored one. */
    public final void restoreSelected(HistoryKey site) {
        selected = site;
    }

    /** Selects the site and stores its host, so the next start selects it again. */
    public final void setSelected(HistoryKey site) {
        selected = site;
        preferences.get().edit().putString("selected_host", site.uri.getHost()).apply();
    }

    /** The sites marked new (not opened since they came), stored by id. */
    public final Set<HistoryKey> getNewMessengers() {
        Set<String> ids = preferences.get().getStringSet("new_messengers", null);
        HashSet<HistoryKey> result = new HashSet<>();
        if (ids != null) {
            for (HistoryKey messenger : keys) {
                if (ids.contains(messenger.id)) {
                    result.add(messenger);
                }
            }
        }
        return result;
    }

    public final void setNewMessengers(Set<HistoryKey> messengers) {
        HashSet<String> ids = new HashSet<>();
        for (HistoryKey messenger : messengers) {
            ids.add(messenger.id);
        }
        SharedPreferences.Editor editor = preferences.get().edit();
        editor.putStringSet("new_messengers", ids).apply();
    }
}
