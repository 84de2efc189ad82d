/*
 * Bridges a refresher data source to feed requests. A started LoadRequest cancels any current
 * request, becomes currentRequest and starts a refresh. The refresher then calls appendItems,
 * prependItems or setItems to collect items into that request, and finishLoad to report success or
 * an error through the request's listener list before clearing it. deliverResult later moves the
 * collected items into the item source. Items replace the source's contents when the request has a
 * loader (isCancelled) and are added to them otherwise. Only one request is current at a time, and
 * callbacks that arrive with no current request are dropped.
 */
package com.opera.android.feed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import unnamed.DataSource3;
import unnamed.ItemSource;
import unnamed.LifecycleRefresher;
import unnamed.LocationItem;
import unnamed.StringHolder;

public abstract class FeedLoader2<T extends StringHolder> extends FeedRequestManager
        implements DataSource3.Listener<T> {
    public final DataSource3<T> refresher;
    public final ItemSource<T> source;
    public LoadRequest currentRequest;

    public FeedLoader2(LifecycleRefresher refresher, ItemSource<T> source) {
        this.refresher = refresher;
        this.source = source;
        refresher.register(this);
    }

    @Override
    public final FeedRequest createRequest(Object key, StringHolder loader, LoadCallback.CallbackList listeners) {
        return new LoadRequest(key, loader, listeners);
    }

    @Override
    public final void onInvalidated() {
        // Invalidation is passed on to the item source.
        this.source.invalidate();
    }

    @Override
    public final void appendItems(ArrayList<T> items) {
        LoadRequest request = this.currentRequest;
        // A batch that arrives after the request finished or was cancelled is discarded.
        if (request == null) {
            return;
        }
        if (request.items == null) {
            // The first batch becomes the request's list; later batches are appended to it.
            request.items = items instanceof ArrayList ? items : new ArrayList<>(items);
        } else {
            request.items.addAll(items);
        }
    }

    @Override
    public final void prependItems(ArrayList<T> items) {
        LoadRequest request = this.currentRequest;
        if (request == null) {
            return;
        }
        if (request.items == null) {
            request.items = items instanceof ArrayList ? items : new ArrayList<>(items);
        } else {
            // Later batches go in front: existing [c, d] with a prepend of [a, b] becomes [a, b,
            // c, d].
            request.items.addAll(0, items);
        }
    }

    @Override
    public final void setItems(List<T> items) {
        LoadRequest loadRequest = this.currentRequest;
        if (loadRequest == null) {
            return;
        }
        // An ArrayList is used as is; any other list is copied into a new ArrayList.
        loadRequest.items = items instanceof ArrayList ? items : new ArrayList<>(items);
    }

    @Override
    public final void finishLoad(boolean success, boolean more) {
        LoadRequest loadRequest = this.currentRequest;
        if (loadRequest == null) {
            return;
        }
        // Success when success is true or at least one item was collected. For example, success
        // false with an empty or null list reports an error.
        if (success || !(loadRequest.items == null || loadRequest.items.isEmpty())) {
            FeedRequest feedRequest = this.currentRequest;
            feedRequest.listenerSet.onSuccess(feedRequest);
        } else {
            FeedRequest feedRequest2 = this.currentRequest;
            Exception exception = new Exception();
            feedRequest2.listenerSet.onError(feedRequest2, exception);
        }
        // Cleared after the listeners run, so any late callbacks for this load are ignored.
        this.currentRequest = null;
    }

    @Override 
    public final Collection<LocationItem> getPendingItems() {
        LoadRequest loadRequest = this.currentRequest;
        if (loadRequest == null) {
            // When idle, no pending marker is reported.
            return Collections.emptyList();
        }

        LocationItem locationItem = new LocationItem();
        // A request with a loader marks the secondary slot active, and one without a loader marks
        // the primary slot.
        if (loadRequest.isCancelled()) {
            locationItem.secondary.active = true;
        } else {
            locationItem.primary.active = true;
        }
        return Collections.singletonList(locationItem);
    }

    @Override
    public final List<T> getItems() {
        return this.source.getItems();
    }

    public final void deliverResult(Cancellable cancellable) {
        List list = ((LoadRequest) cancellable).items;
        // If nothing was collected, the source is left unchanged.
        if (list == null) {
            return;
        }
        // isCancelled is true when the request has a loader; in that case the list replaces the
        // source's items, otherwise it is added to them.
        if (cancellable.isCancelled()) {
            this.source.setItems(list);
        } else {
            this.source.addItems(list);
        }
    }


    @Override 
    public final void cancelRequest() {
        // Unlike LoadRequest.cancel, this reports an error to the listeners and does not call
        // stopRefresh.
        FeedRequest feedRequest = this.currentRequest;
        if (feedRequest != null) {
            Exception exception = new Exception();
            feedRequest.listenerSet.onError(feedRequest, exception);
            this.currentRequest = null;
        }
    }

    public final class LoadRequest extends FeedRequest {
        public List<T> items;

        public LoadRequest(Object key, StringHolder loader, LoadCallback.CallbackList listeners) {
            super(key, loader, listeners);
        }

        @Override
        public final void start() {
            // The base start reports onStart to the listener list before the refresh begins.
            super.start();
            FeedLoader2<T> feedLoader2 = FeedLoader2.this;
            // The previous request is cancelled while it is still current, so its cancel stops the
            // refresher and clears the field. Only then does this request take over and start a
            // new refresh.
            if (feedLoader2.currentRequest != null) {
                feedLoader2.currentRequest.cancel();
            }
            feedLoader2.currentRequest = this;
            feedLoader2.refresher.startRefresh(null);
        }

        @Override 
        public final void cancel() {
            FeedLoader2<T> feedLoader2 = FeedLoader2.this;
            // A stale request only reports onFinish through super.cancel, and leaves the refresh
            // of the newer current request running.
            if (feedLoader2.currentRequest == this) {
                feedLoader2.refresher.stopRefresh();
                feedLoader2.currentRequest = null;
            }
            super.cancel();
        }

    }
}
