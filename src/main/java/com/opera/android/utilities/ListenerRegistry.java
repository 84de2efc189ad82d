package com.opera.android.utilities;

import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.InlinePlacementListener;

/**
 * The app-wide list of the ads facades' inline placement listeners: a facade adds its listener
 * when it is created and removes it when it is destroyed.
 */
public final class ListenerRegistry {
    public static final ListenerRegistry INSTANCE = new ListenerRegistry();

    /** Copy-on-write, so the list may change while it is walked. */
    public final CopyOnWriteArrayList<InlinePlacementListener> listeners = new CopyOnWriteArrayList<>();

    private ListenerRegistry() {
    }
}
