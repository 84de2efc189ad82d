/*
 * Shows a single error row in a feed list while hasError is set and no FeedRequestKey item is
 * present, and keeps its retry spinner in step with a loader. The row is added when delegates
 * rebuild the list from position 0, or inserted and removed in place by updateErrorItem. refresh
 * swaps in a new item whenever the loader's loading state for retryKey differs from the item's.
 * The delegate registers as a loader listener in its constructor and unregisters in onDestroy.
 */
package com.opera.android.feed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.browser.operb.R;
import com.opera.android.widget.SpinnerMaterialButton;

import java.util.ArrayList;

import unnamed.ClickListener;
import unnamed.FeedDataObserver;
import unnamed.FeedItem;
import unnamed.FeedRecyclerView;
import unnamed.CompositeAdapter;
import unnamed.ItemViewHolder2;
import unnamed.ThemeChangeCallback;
import unnamed.ViewTaskRunnable;
import unnamed.ViewUtils;
import unnamed.ViewFinder;

/**
 * Feed error item delegate is used to show error item when loading error happened
 */
public final class FeedErrorDelegate extends CompositeAdapter.FeedAdapter implements FeedLoader.Refresher {

	public static final class FeedErrorViewHolder extends ItemViewHolder2 implements ItemViewHolder2.SpacingListener, ItemViewHolder2.Action {

		public final SpinnerMaterialButton retryButton;
		public final ImageView errorImage;

		public FeedErrorViewHolder(View itemView) {
			super(itemView);
			retryButton = (SpinnerMaterialButton) ViewFinder.findRequired(itemView, R.id.feed_error_button);
			retryButton.setOnClickListener(new ClickListener(this, 7));
			errorImage = (ImageView) ViewFinder.findRequired(itemView, R.id.feed_error_image);
			ViewUtils.applyThemeAndNotify(errorImage, new ThemeChangeCallback(this, 1, itemView));
		}

		@Override
		public final void bind(FeedItem item, boolean forceBind) {
			// hasRetry carries the loader's loading state at the moment the item was created, so
			// the button shows its spinner while a retry loads.
			boolean hasRetry = ((FeedErrorItem) item).hasRetry;
			retryButton.setLoading(hasRetry);
		}

		@Override
		public final int getSpacingType() {
			// -1 serves as this row's spacing type, and onSpacingChanged turns spacing off.
			return -1;
		}

		@Override
		public final void run() {
			retryButton.setLoading(false);
		}

		@Override
		public final void onSpacingChanged(ItemViewHolder2.Spacing spacing) {
			spacing.enabled = false;
		}
	}

	public final FeedGridAdapter adapter;
	public final FeedLoader retryController;
	public final Object retryKey;
	public final Runnable onRetry;

	/**
	 * This is null while no error row is in the list; refresh and updateErrorItem compare against
	 * this exact instance and replace it.
	 */
	public FeedErrorItem errorItem;
	/**
	 * This flag is not set in this class; shouldShowError reads it.
	 */
	public boolean hasError;

	public FeedErrorDelegate(PageAdapter adapter, FeedLoader retryController,
	                         Object retryKey, ViewTaskRunnable retryAction) {
		super(FeedErrorItem.class);
		this.adapter = adapter;
		this.retryController = retryController;
		this.retryKey = retryKey;
		this.onRetry = retryAction;
		// Registering here makes loader changes reach refresh, and onDestroy must undo it to stop
		// the callbacks.
		retryController.addListener(this);
		adapter.registerAdapterDataObserver(new FeedDataObserver(this));
	}

	@Override
	public final void onItemsChanged(int position, ArrayList outVisibleItems) {
		// Only a rebuild from position 0 adds the row, so appends further down the list never add
		// a second one.
		if (position == 0 && shouldShowError()) {
			boolean isLoading = retryController.isLoading(retryKey);
			errorItem = new FeedErrorItem(onRetry, isLoading);
			outVisibleItems.add(errorItem);
		}
	}

	@Override
	public final ItemViewHolder2 createViewHolder(int itemCode, ViewGroup viewGroup) {
		if (itemCode == R.layout.feed_item_error) {
			return new FeedErrorViewHolder(FeedRecyclerView.inflateView(viewGroup, itemCode, 0));
		}
		return null;
	}

	/**
	 * Replaces the error item when its loading state changed.
	 */
	@Override
	public final void refresh() {
		boolean isLoading = retryController.isLoading(retryKey);
		FeedErrorItem errorItem = this.errorItem;
		// The method returns early when no error row is shown or the state already matches.
		// Example: an item with hasRetry false while the loader is now loading is replaced by one
		// with true.
		if (errorItem == null || errorItem.hasRetry == isLoading) {
			return;
		}

		FeedErrorItem newItem = new FeedErrorItem(onRetry, isLoading);
		this.errorItem = newItem;

		// The old instance is passed so the adapter can find and swap it in place.
		adapter.replaceItem(errorItem, newItem);
	}

	@Override
	public final int getViewType(FeedItem item, int itemCode, CompositeAdapter.ItemState itemState) {
		return R.layout.feed_item_error;
	}

	public final boolean shouldShowError() {
		// The error row is hidden as soon as any FeedRequestKey item is in the list.
		return hasError && !adapter.containsType(FeedRequestKey.class);
	}

	@Override
	public final void onDestroy() {
		retryController.removeListener(this);
	}

	public final void updateErrorItem() {
		boolean shouldShowError = shouldShowError();
		FeedErrorItem errorItem = this.errorItem;

		// Insert only when no row exists yet, and remove only when one exists, so repeated calls
		// never duplicate the row or remove it twice.
		if (errorItem == null && shouldShowError) {
			boolean isLoading = retryController.isLoading(retryKey);
			this.errorItem = new FeedErrorItem(onRetry, isLoading);
			// The error item goes where the progress item is, or at the top
			int indexOfTuple = adapter.indexOfType(GetMoreProgressAspect.GetMoreProgressItem.class);
			adapter.insertItem(indexOfTuple < 0 ? 0 : indexOfTuple, this.errorItem);
		} else if (errorItem != null && !shouldShowError) {
			adapter.removeItem(errorItem);
			this.errorItem = null;
		}
	}

	/**
	 * Because this item implements FeedPolicyCallback, FeedGridAdapter.appendItems treats it as a
	 * trailing item and places new items before it.
	 */
	public static final class FeedErrorItem extends FeedItem.Base
			implements FeedPolicy.FeedPolicyCallback {
		public final Runnable retryAction;
		public final boolean hasRetry;

		public FeedErrorItem(Runnable retryAction, boolean hasRetry) {
			this.retryAction = retryAction;
			this.hasRetry = hasRetry;
		}
	}
}
