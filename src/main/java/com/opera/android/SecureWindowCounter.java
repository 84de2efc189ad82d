/*
 * Tracks secure-window levels across all counter instances and posts a MaxLevelChangedEvent on the
 * EventBus whenever the highest level among them changes.
 */
package com.opera.android;

import java.util.HashSet;
import java.util.Iterator;

import unnamed.EventBus;

public final class SecureWindowCounter {
    public static final HashSet activeCounters = new HashSet();
    public int level;

    public static final class MaxLevelChangedEvent {
        public final int level;

        public MaxLevelChangedEvent(int level) {
            this.level = level;
        }
    }

    /**
     * Returns at once on an unchanged level and posts only when the maximum moves. With A at 2 and
     * B at 1, setting A to 0 posts 1, while raising B to 2 would post nothing.
     */
    public final void setLevel(int newLevel) {
        if (newLevel == this.level) {
            return;
        }
        int oldMax = getMaxLevel();
        this.level = newLevel;
        HashSet counters = activeCounters;
        // Only counters with a non-zero level stay in the shared set, so getMaxLevel yields 0 when
        // none are active.
        if (newLevel == 0) {
            counters.remove(this);
        } else {
            counters.add(this);
        }
        int newMax = getMaxLevel();
        if (newMax != oldMax) {
            EventBus.post(new MaxLevelChangedEvent(newMax));
        }
    }

    public static int getMaxLevel() {
        int max = 0;
        Iterator iterator = activeCounters.iterator();
        while (iterator.hasNext()) {
            SecureWindowCounter counter = (SecureWindowCounter) iterator.next();
            max = Math.max(max, counter.level);
        }
        return max;
    }
}
