/*
 * Base for an ad loader that runs one load at a time for one placement and tag. start3 stores the
 * listener, records the request in the shared RequestQueue and calls the subclass's load. The
 * subclass ends the attempt through deliver or deliverOne on success, or through fail or
 * scheduleFailure, which lead to finish. Timeout failures feed the BackoffPolicy entries and any
 * delivery clears them. The listener field doubles as the in-progress flag: each outcome clears it
 * before notifying, so only the first outcome of an attempt reaches the listener.
 */
package unnamed;

import android.os.SystemClock;
import android.util.SparseArray;

import com.opera.android._ads.ActivityAd;
import com.opera.android._ads.Ad2;
import com.opera.android._ads.AdRequest;
import com.opera.android._ads.OnceCallback;
import com.opera.android.utilities.MainThread;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

public abstract class AbstractAdLoader implements AdLoader4 {
    @Override
    public final int hashCode() {
        // Built from the same two values equals compares, so equal loaders hash alike.
        return this.placement.hashCode() + (this.tag.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + "@" + this.tag;
    }

    /**
     * Non-null only while an attempt is running; finish and deliver clear it before calling it
     * back.
     */
    public AdLoaderCallback listener;
    public int attemptCount;
    public final RequestQueue requestQueue;
    public final BackoffPolicy backoff;
    public final String tag;
    public final AdNetwork placement;
    public final int maxAttempts;
    public final AdsSettings.AdsRequestOptions loadParams;
    public final OnceCallback adFilter;
    /**
     * True from recordRequest until the first onRequestFinished report, so the queue entry is
     * closed only once.
     */
    public boolean requestPending;
    public int pendingId;

    public AbstractAdLoader(AdProviderBase provider, AdRequest.Callback2 callback2, AdsSettings.AdsRequestOptions loadRequest) {
        String providerName = provider.adName;
        this.requestQueue = provider.adConfig;
        this.backoff = provider.fillStatus;
        this.tag = provider.tag;
        this.loadParams = loadRequest;
        this.placement = provider.placement;
        this.adFilter = new OnceCallback(callback2);
        this.maxAttempts = 1;
    }

    @Override
    public final void start3(AdLoaderCallback callback) {
        // A second start while an attempt runs only swaps the listener that will hear its outcome;
        // no new request is recorded and load is not called again.
        if (this.listener != null) {
            this.listener = callback;
            return;
        }

        this.listener = callback;
        this.recordRequest(this.placement, this.tag);
        ++this.attemptCount;
        load();
    }

    public abstract void load();

    /**
     * Always reports with code -1000, so every failure through here shares one backoff entry.
     */
    public final void fail(String reason, boolean isTimeoutFailure, boolean shouldFallbackToRemote) {
        scheduleFailure(isTimeoutFailure, -1000, reason, shouldFallbackToRemote);
    }

    public final void scheduleFailure(boolean isTimeoutFailure, int errorCode, String reason, boolean shouldFallbackToRemote) {
        if (isTimeoutFailure) {
            BackoffPolicy backoffPolicy = this.backoff;
            PackageInfoCache.Info snapshot = (PackageInfoCache.Info) backoffPolicy.provider.get();
            long lastDelayReason = snapshot.lastDelay;
            SparseArray<BackoffPolicy.Entry> entries = backoffPolicy.entries;
            BackoffPolicy.Entry backoffPolicyEntry = entries.get(errorCode);
            long newDelay;
            // Cases: no entry yet copies lastDelay; an inactive entry gives -1; a zero lastDelay
            // gives 0; otherwise the entry's delay doubles up to MAX_DELAY, e.g. 30 becomes 60,
            // then 120, until capped.
            if (backoffPolicyEntry != null) {
                if (!backoffPolicyEntry.isActive()) {
                    newDelay = -1L;
                } else if (lastDelayReason == 0L) {
                    newDelay = 0L;
                } else {
                    lastDelayReason = 2L * backoffPolicyEntry.delay;
                    newDelay = Math.min(BackoffPolicy.MAX_DELAY, lastDelayReason);
                }
            } else {
                newDelay = lastDelayReason;
            }
            // Only positive delays are stored; -1 and 0 leave the entries as they were.
            if (newDelay > 0L) {
                entries.append(errorCode, new BackoffPolicy.Entry(newDelay));
            }
        }

        // maxAttempts is 1 and start3 raises attemptCount before load, so a failure reported after
        // a start always reaches finish here.
        if (shouldFallbackToRemote && this.attemptCount < this.maxAttempts) {
            MainThread.postDelayed(new FailureTask(this, isTimeoutFailure, reason), 0L);
        } else {
            this.finish(isTimeoutFailure, reason, false, null);
        }
    }

    public final void finish(boolean isTimeoutFailure, String reason, boolean isBlocked, AdCategory debugInfo) {
        // Returns early once an outcome was delivered, so repeated failure reports do nothing.
        if (this.listener == null) {
            return;
        }

        if (this.requestPending) {
            // Closes the queue entry from recordRequest as unsuccessful, with zero ads.
            this.requestQueue.onRequestFinished(this.pendingId, false, isTimeoutFailure, reason, debugInfo, 0L);
            this.requestPending = false;
        }

        // Blocked outcomes skip the adFilter report; the message reads tag, colon, reason,
        // formatted with Locale.US.
        if (!isBlocked) {
            String formattedMessage = String.format(Locale.US, "%s: %s", this.tag, reason);
            OnceCallback callback = this.adFilter;
            callback.onDone(formattedMessage);
        }

        // Checked again because the calls above run other code; the field is cleared before
        // onFailed so a call made from inside onFailed finds no listener.
        if (this.listener != null) {
            AdLoaderCallback listenerToNotify = this.listener;
            this.listener = null;
            listenerToNotify.onFailed(this, isBlocked);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AbstractAdLoader)) {
            return false;
        } else {
            AbstractAdLoader loader = (AbstractAdLoader)other;
            // Placements compare by reference, tags by content.
            if (this.placement == loader.placement) {
                return this.tag.equals(loader.tag);
            } else {
                return false;
            }
        }
    }

    public final void deliverOne(ActivityAd ad) {
        this.deliver(Collections.singletonList(ad));
    }

    public final void deliver(List<Ad2> ads) {
        BackoffPolicy bp = this.backoff;
        SparseArray<BackoffPolicy.Entry> entries = bp.entries;
        // Any delivery resets the backoff for every error code.
        entries.clear();
        // No listener means the attempt already ended, so the ads go straight to enqueue and no
        // callback fires.
        if (this.listener == null) {
            for (Ad2 ad : ads) {
                ad.enqueue();
            }
        } else {
            AdCategory debugInfo = null;
            if (!ads.isEmpty()) {
                // The first ad's extra stands for the whole batch in the queue report.
                debugInfo = ads.get(0).getExtra();
            }

            int size = ads.size();
            if (this.requestPending) {
                this.requestQueue.onRequestFinished(this.pendingId, true, false, null, debugInfo, size);
                this.requestPending = false;
            }

            for (Ad2 ad : ads) {
                OnceCallback callback = this.adFilter;
                // Ads the adFilter does not take, shown by a false return, are enqueued instead.
                if (!callback.onFail(ad)) {
                    ad.enqueue();
                }
            }

            // Cleared before onLoaded, so a start3 made from inside the callback begins a new
            // attempt.
            if (this.listener != null) {
                AdLoaderCallback listenerToNotify = this.listener;
                this.listener = null;
                listenerToNotify.onLoaded(this);
            }
        }
    }

    /**
     * Called by start3 before load. The placement and tag passed in go into the queue entry, while
     * ad type and request tag come from loadParams.
     */
    public final void recordRequest(AdNetwork placement, String tag) {
        AdsSettings.AdsRequestOptions params = this.loadParams;
        OrdinalCode type = params.adType;
        String requestTag = params.requestTag;
        RequestQueue queue = this.requestQueue;
        SessionTracker tracker = queue.tracker;
        SessionTracker.PendingSession session = tracker.state;
        if (session != null) {
            long bytesReceived = session.minWrite;
            // A minWrite of -1 or below means unset: the first request sets it to the uptime since
            // startedAt, e.g. startedAt 1000 and now 4500 gives 3500, then flushes the tracker;
            // later requests leave it.
            if (bytesReceived <= -1L) {
                long sessionDuration = SystemClock.uptimeMillis() - tracker.state.startedAt;
                session.minWrite = sessionDuration;
                tracker.flush();
            }
        }

        // Ids come from the queue's shared counter, so loaders using the same queue get distinct
        // ids.
        int requestId = queue.nextId;
        queue.nextId = requestId + 1;
        queue.entries.put(requestId, new RequestQueue.RequestEntry(tag, placement, type, requestTag));
        this.pendingId = requestId;
        this.requestPending = true;
    }
}
