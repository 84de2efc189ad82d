/*
 * Schedules automatic feed loads for one billing-id/distribution key. scheduleRefresh reads the
 * last refresh time stored under "autorefresh.time[key]" in shared preferences. If the interval
 * has passed it saves the current time and loads at once; otherwise it posts refreshTask on the
 * main thread for the remaining time, and that task calls scheduleRefresh again. As the load
 * callback, onSuccess passes the result to the listener unless suspended and then marks the timer
 * loaded. Being loaded or suspended, or holding a pending result, stops any further scheduling.
 */
package com.opera.android.feed;


import com.opera.android.utilities.MainThread;

import unnamed.AppendHelper;
import unnamed.Consumer2;
import unnamed.SharedPreferencesSupplier;
import unnamed.Strings;
import unnamed.Supplier2;

public final class FeedRefreshTimer implements FeedLoader.LoadCallback {
    public final FeedLoader scheduler;
    public final Consumer2<FeedLoader.Cancellable> listener;
    public final SharedPreferencesSupplier prefs;
    public final long intervalMillis;
    public final String key;
    /** The posted timer: cleared before the check, so scheduleRefresh can post the next one. */
    public final Runnable refreshTask = () -> {
        scheduled = false;
        scheduleRefresh();
    };
    public boolean scheduled;
    public boolean suspended;
    public boolean loaded;
    public FeedLoader.Cancellable pendingResult;

    public FeedRefreshTimer(String feedBillingID, long intervalMillis, String distribution,
                     SharedPreferencesSupplier prefs, FeedLoader scheduler,
                     Consumer2<FeedLoader.Cancellable> listener) {
        this.key = Strings.concat3(feedBillingID, "/", distribution);
        this.intervalMillis = intervalMillis;
        this.prefs = prefs;
        this.scheduler = scheduler;
        this.listener = listener;
    }

    @Override
    public final String toString() {
        return this.key;
    }

    @Override 
    public final void onSuccess(FeedLoader.Cancellable result) {
        this.pendingResult = result;
        // While suspended, the result is held in pendingResult rather than delivered, and that
        // held result blocks scheduling. A null result is neither delivered nor held.
        if (!this.suspended && result != null) {
            this.listener.accept(result);
            this.pendingResult = null;
            this.loaded = true;
        }
    }

    @Override 
    public final void onError(FeedLoader.Cancellable result, Exception exception) {
        // An error or a finish drops any held result, so scheduling can resume.
        this.pendingResult = null;
    }

    @Override 
    public final void onFinish(FeedLoader.Cancellable result) {
        this.pendingResult = null;
    }

    public final void scheduleRefresh() {
        long now;
        long invocationFromNow;
        // Any timer already posted is removed first, so at most one is pending.
        if (this.scheduled) {
            MainThread.removeCallbacks(this.refreshTask);
            this.scheduled = false;
        }
        if (this.loaded || this.suspended || this.pendingResult != null) {
            // A negative delay means no load and no timer.
            invocationFromNow = -1;
        } else {
            now = System.currentTimeMillis();
            long lastRun = this.prefs.get().getLong(AppendHelper.appendAll(new StringBuilder("autorefresh.time["), this.key, "]"), 0L);
            // A stored time in the future counts as never refreshed.
            if (lastRun > System.currentTimeMillis()) {
                lastRun = 0;
            }
            // Converts the stored time into the time elapsed since then; a stored 0 (never
            // refreshed) makes the elapsed time equal to the current time, which is past any
            // interval.
            lastRun = now - lastRun;
            if (lastRun >= this.intervalMillis) {
                invocationFromNow = 0;
            } else {
                // For example, with an interval of 3,600,000 ms and a last load 1,000,000 ms ago,
                // the delay is 2,600,000 ms. A last load 4,000,000 ms ago loads at once.
                invocationFromNow = this.intervalMillis - lastRun;
            }
        }
        if (invocationFromNow == 0) {
            // The time is saved before the load starts, so a call to scheduleRefresh made during
            // the load waits a full interval.
            saveLastRefreshTime();
            // The timer serves as both the request key and the callback.
            this.scheduler.load(this, this);
            return;
        }
        if (invocationFromNow < 0) {
            return;
        }
        this.scheduled = true;
        Runnable runnable = this.refreshTask;
        long invocationDelay = invocationFromNow;
        // The delay is at least one second: 300 ms remaining still waits 1000 ms.
        MainThread.postDelayed(runnable, Math.max(1000L, invocationDelay));
    }

    public final void saveLastRefreshTime() {
        long millis = System.currentTimeMillis();
        this.prefs.get().edit().putLong(AppendHelper.appendAll(new StringBuilder("autorefresh.time["), this.key, "]"), millis).apply();
    }
}
