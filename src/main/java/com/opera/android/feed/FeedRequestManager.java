/*
 * Base loader that keeps a list of active requests and tells observers whenever that list changes.
 * loadWithKey builds a callback list from an internal listener plus the caller's callback. It has
 * the subclass create a request, records the request, refreshes the observers and then starts it.
 * When a request reports success, error or finish, the internal listener removes it and refreshes
 * the observers again, so isLoading reflects only unfinished requests. cancel cancels every active
 * request whose key equals the given one.
 */
package com.opera.android.feed;

import java.util.ArrayList;

import unnamed.StringHolder;

public abstract class FeedRequestManager implements FeedLoader {
    public final ArrayList activeRequests = new ArrayList<>();
    public final org.chromium.base.b<Refresher> observers = new org.chromium.base.b<>();
    /**
     * Every outcome, whether success, error or finish, takes the request out of the active list.
     */
    public final LoadCallback listener = new LoadCallback() {
        @Override 
        public final void onSuccess(Cancellable request) {
            FeedRequestManager.notifyRequestFinished(FeedRequestManager.this, (FeedRequest) request);
        }

        @Override
        public final void onError(Cancellable request, Exception exception) {
            FeedRequestManager.notifyRequestFinished(FeedRequestManager.this, (FeedRequest) request);
        }

        @Override
        public final void onFinish(Cancellable request) {
            FeedRequestManager.notifyRequestFinished(FeedRequestManager.this, (FeedRequest) request);
        }
    };


    @Override
    public final void load(Object key, LoadCallback callback) {
        loadWithKey(key, null, callback);
    }

    @Override
    public final void loadWithKey(Object key, StringHolder loader, LoadCallback callback) {
        // The caller's callback is added after the internal listener in the same list.
        LoadCallback.CallbackList listeners = LoadCallback.of(this.listener);
        listeners.items.add(callback);
        FeedRequest feedRequest = createRequest(key, loader, listeners);
        // ArrayList.add always returns true, so observers are refreshed on every load.
        if (this.activeRequests.add(feedRequest)) {
            for (Refresher refresher : this.observers) {
                refresher.refresh();
            }
        }
        // Started only after it is recorded, so a request that finishes inside start is still
        // found and removed.
        feedRequest.start();
    }

    @Override
    public final void cancel(Object key) {
        ArrayList activeRequests = this.activeRequests;
        int index = activeRequests.size();
        // Walks backwards because cancelling reports onFinish, which can remove the request from
        // the list; the indices still to be visited stay valid.
        while (--index >= 0) {
            FeedRequest feedRequest = (FeedRequest) activeRequests.get(index);
            if (!feedRequest.key.equals(key)) {
                continue;
            }
            feedRequest.cancel();
        }
    }

    @Override
    public final boolean isLoading(Object key) {
        for (FeedRequest feedRequest : (ArrayList<FeedRequest>) this.activeRequests) {
            if (!feedRequest.key.equals(key)) {
                continue;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void addListener(Refresher refresher) {
        this.observers.b(refresher);
        // A new observer is refreshed at once if loads are already running.
        if (!this.activeRequests.isEmpty()) {
            refresher.refresh();
        }
    }

    @Override
    public final void removeListener(Refresher refresher) {
        this.observers.c(refresher);
    }

    public static void notifyRequestFinished(FeedRequestManager manager, FeedRequest feedRequest) {
        // Observers are refreshed only if the request was still active, so a second finish report
        // for the same request, such as an error after a cancel, does not refresh them again.
        if (manager.activeRequests.remove(feedRequest)) {
            for (Refresher refresher : manager.observers) {
                refresher.refresh();
            }
        }
    }

    public abstract FeedRequest createRequest(Object key, StringHolder collectionSelector, LoadCallback.CallbackList listener);

    public abstract static class FeedRequest implements Cancellable {
        public final Object key;
        public final StringHolder loader;
        public final LoadCallback listenerSet;

        public FeedRequest(Object key, StringHolder collectionSelector, LoadCallback.CallbackList listener) {
            this.key = key;
            this.loader = collectionSelector;
            this.listenerSet = listener;
        }


        @Override
        public final boolean isCancelled() {
            // Returns true exactly when the request was created with a loader.
            return this.loader != null;
        }

        /**
         * Whether the articles already stored are sent to be left out: only by a request without a loader,
         * whose answer is added to them; one with a loader replaces them (TopNewsFeed.dispatch).
         */
        public final boolean shouldExcludeKnown() {
            return !isCancelled();
        }

        public void cancel() {
            // Reports onFinish to the listener list, which lets the manager drop the request.
            this.listenerSet.onFinish(this);
        }

        public void start() {
            this.listenerSet.onStart(this);
        }

    }
}
