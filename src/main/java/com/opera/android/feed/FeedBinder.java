/*
 * Binds a feed's loader and presenter, both held in lazy values, and passes each successful load
 * to the subclass's dispatch. fetch first checks the lazily built FeedRefreshTimer state for a
 * result that is already waiting and hands it over directly. Otherwise it starts a load whose
 * callback list notifies this binder's own callback before the caller's. EmptyFeedBinder plugs in
 * a loader whose requests succeed at once, a presenter that gives pages no items, and a dispatch
 * that does nothing.
 */
package com.opera.android.feed;

import unnamed.HttpCookieStoreBase;
import unnamed.FeedPageListener2;
import unnamed.LoaderSupplier;
import unnamed.PresenterSupplier;
import unnamed.StateSupplier;
import unnamed.StringHolder;
import unnamed.LazyValue;

public abstract class FeedBinder
{
	public final LazyValue loader = new LazyValue(new LoaderSupplier(this, 0));
	public final LazyValue presenter = new LazyValue(
			new PresenterSupplier(this, 1));
	/**
	 * Errors are dropped here, so only successes reach dispatch.
	 */
	public final FeedLoader.LoadCallback callback = new
			FeedLoader.LoadCallback()
			{
				@Override public void onError(FeedLoader.Cancellable task, Exception e) {}
				@Override public void onSuccess(FeedLoader.Cancellable task)
				{
					dispatch(task);
				}
			};
	public final HttpCookieStoreBase config;
	public final LazyValue stateFactory;

	public FeedBinder(FeedController owner, HttpCookieStoreBase config, String feedName)
	{
		this.config = config;
		this.stateFactory = new LazyValue(new StateSupplier(0, this, feedName, owner));
	}

	public abstract FeedPageListener2 createPresenter();
	public abstract FeedLoader createLoader();
	@Deprecated
	public void onDeprecatedCleanup() {}

	public FeedPageListener2 getPresenter()
	{
		return (FeedPageListener2) presenter.get();
	}
	public FeedLoader getLoader() {
		return (FeedLoader) loader.get();
	}

	public final void fetch(Object owner, StringHolder extraKey,
					  FeedLoader.LoadCallback.DelegatingCallback origin)
	{
		// Only a request without an extra key can be answered from the pending result. The result
		// is cleared before delivery, so a second fetch cannot deliver it again and loads instead.
		if(extraKey == null) {
			// deliver a result that is already waiting instead of loading again
			FeedRefreshTimer timer = (FeedRefreshTimer) stateFactory.get();
			FeedLoader.Cancellable forceable = timer.pendingResult;
			if (forceable != null) {
				timer.pendingResult = null;
				timer.listener.accept(forceable);
				origin.onSuccess(forceable);
				return;
			}
		}
		FeedLoader loader = getLoader();
		// The list's order matters: this binder's callback comes first, so dispatch runs before
		// origin hears of the success.
		FeedLoader.LoadCallback.CallbackList primary = FeedLoader.LoadCallback.of(callback);
		primary.items.add(origin);
		loader.loadWithKey(owner, extraKey, primary);
	}
	public abstract void dispatch(FeedLoader.Cancellable task);
	public static final class EmptyFeedBinder extends FeedBinder
	{
		public EmptyFeedBinder(FeedController owner)
		{
			// Passes a null config.
			super(owner, null, "dummy");
		}

		@Override public final FeedLoader createLoader()
		{
			return new EmptyLoader();
		}
		@Override
		public final FeedPageListener2 createPresenter()
		{
			return new EmptyPresenter();
		}
		@Override
		public final void dispatch(FeedLoader.Cancellable task)
		{
			/* nop */
		}
	}
}
