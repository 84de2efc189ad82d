package com.opera.android.messengers;

import java.util.HashSet;
import java.util.Set;

import unnamed.HistoryKey;

/**
 * The messengers' stored history: the messenger sites kept in it. A caller reads a copy, changes
 * it and saves it back (DeviceRemoval drops one key this way).
 */
public final class MessengerStore {
    private final Set<HistoryKey> history = new HashSet<>();

    /** A copy of the stored history; changing it changes nothing until it is saved. */
    public final synchronized Set<HistoryKey> getHistory() {
        return new HashSet<>(history);
    }

    /** Replaces the stored history with the given sites. */
    public final synchronized void saveHistory(Set<HistoryKey> keys) {
        history.clear();
        history.addAll(keys);
    }
}
