/*
 * Defines how feed content is loaded per owner and key, with progress reported through
 * LoadCallback, refresher registration, and cancellation per owner. LoadCallback's onStart and
 * onFinish default to doing nothing, so implementers only have to handle errors and successes.
 * CallbackList passes each event to its items in insertion order, and of builds such a list seeded
 * with one callback so more can be appended. DelegatingCallback forwards to its co field and drops
 * events once co is null, which lets a caller detach from a load that is still running.
 */
package com.opera.android.feed;

import java.util.ArrayList;

import unnamed.StringHolder;

public interface FeedLoader
{
	void load(Object key, LoadCallback callback);
	void loadWithKey(Object owner, StringHolder key, LoadCallback loadCallback);
	boolean isLoading(Object key);
	interface LoadCallback
	{
		static LoadCallback.CallbackList of(LoadCallback primary)
		{
			LoadCallback.CallbackList returning = new LoadCallback.CallbackList();
			returning.items.add(primary);
			return returning;
		}
		default void onStart(Cancellable task) {}
		default void onFinish(Cancellable task) {}
		void onError(Cancellable task, Exception e);
		void onSuccess(Cancellable task);

		/** Forwards to the wrapped callback while it is set. */
		final class DelegatingCallback implements FeedLoader.LoadCallback
		{
			public LoadCallback co;

			public DelegatingCallback(LoadCallback co) { this.co = co; }
			@Override
			public final void onStart(Cancellable task) {
				if(co == null) return;
				co.onStart(task);
			}
			@Override
			public final void onError(Cancellable task, Exception e) {
				if(co == null) return;
				co.onError(task, e);
			}
			@Override
			public final void onFinish(Cancellable task) {
				if(co == null) return;
				co.onFinish(task);
			}
			@Override
			public final void onSuccess(Cancellable task) {
				if(co == null) return;
				co.onSuccess(task);
			}
		}
		final class CallbackList implements FeedLoader.LoadCallback
		{
			/**
			 * The list is public and mutable so callers can append after of returns, as
			 * FeedBinder.fetch does. Callbacks are notified in the order they were added.
			 */
			public final ArrayList<LoadCallback> items = new ArrayList<>();
			@Override
			public final void onStart(Cancellable task) {
				for(LoadCallback loadCallback : items) loadCallback.onStart(task);
			}
			@Override
			public final void onError(Cancellable task, Exception e) {
				for(LoadCallback loadCallback : items) loadCallback.onError(task, e);
			}
			@Override
			public final void onFinish(Cancellable task) {
				for(LoadCallback loadCallback : items) loadCallback.onFinish(task);
			}
			@Override
			public final void onSuccess(Cancellable task) {
				for(LoadCallback loadCallback : items) loadCallback.onSuccess(task);
			}
		}
	}
	void addListener(Refresher refresher);
	void removeListener(Refresher refresher);
	interface Refresher
	{
		void refresh();
	}
	void cancel(Object owner);
	interface Cancellable
	{
		boolean isCancelled();
	}
}
