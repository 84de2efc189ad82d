/*
 * Holds a weakly keyed listener set, its own FrequencyLimiter over the given clock and prefs, and
 * concurrency settings. At construction it registers an AdsListenerAdapter for itself on the
 * manager. The set stores listeners as WeakHashMap keys, so the set alone does not keep them
 * alive.
 */
package com.opera.android._ads;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import unnamed.AdsListenerAdapter;
import unnamed.AdsSettings;

public final class ShowGate {
    public final Set listeners;
    public final AdsManager2 lifecycle;
    public final FrequencyLimiter limiter;
    public AdsSettings.ConcurrencySettings settings;

    public ShowGate(FrequencyLimiter.TimeSource clock, AdPrefs prefs, AdsManager2 lifecycle) {
        Set listeners = Collections.newSetFromMap(new WeakHashMap());
        FrequencyLimiter limiter = new FrequencyLimiter(clock, prefs);
        this.listeners = listeners;
        this.limiter = limiter;
        this.lifecycle = lifecycle;

        AdsListenerAdapter adapter = new AdsListenerAdapter(this);
        lifecycle.addListener(adapter);
    }
}
