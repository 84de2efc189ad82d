/*
 * Lets the toolbar layer treat loading progress as a fixed, zero-height overlay at the top, and
 * holds its state as observable LruCache2 values (offset, fraction, visibility, padding).
 * ProgressListener follows the omnibar's progress bar and tab changes. It sends each ScaleFactor
 * result to a CallbackDispatcher wrapping this controller: TRANSPARENT while a page loads or the
 * omnibar is showing, otherwise the active tab's own scale factor. updatePageInfo recomputes that
 * value on demand, and onOffsetChanged stores the offset and forwards it to the renderer once one
 * is set.
 */
package com.opera.android.bar;

import android.animation.ValueAnimator;
import android.content.Context;

import com.browser.operb.R;
import com.opera.android.browser.TabManager;
import com.opera.android.custom_views.ToolbarProgressBar;
import com.opera.api.Callback;

import org.chromium.components.embedder_support.view.ContentViewRenderView;

import unnamed.CallbackDispatcher;
import unnamed.LruCache2;
import unnamed.NonNullLiveData;
import unnamed.ScaleFactor;
import unnamed.ToolbarControls;

public final class LoadingProgressController implements ToolbarControls {

	public final ProgressListener progressHandler;
	public final LruCache2<ScaleFactor> pageInfoState = new LruCache2<>(ScaleFactor.OPAQUE);
	/**
	 * Starts from the value field of pageInfoState's initial OPAQUE factor, so both holders begin
	 * consistent.
	 */
	public final LruCache2<Float> progressState = new LruCache2<>(pageInfoState.get().value);
	public ValueAnimator animator;
	public final LruCache2<Float> progressFraction;
	public final LruCache2<Float> progressOffset;
	public final LruCache2<Integer> progressVisible = new LruCache2<>(0);
	public final LruCache2<Integer> paddingTop;
	public ProgressRenderer renderer;

	public LoadingProgressController(Context context, OmniBar omniBar, TabManager tabManager) {
		Float initialProgress;
		// The fraction and the offset start from the same boxed 0f.
		progressFraction = new LruCache2<>(initialProgress = 0.0F);
		progressOffset = new LruCache2<>(initialProgress);
		paddingTop = new LruCache2<>(context.getResources()
				.getDimensionPixelSize(R.dimen.feed_favorite_top_padding_no_top_controls));
		// The dispatcher built here receives every ScaleFactor that the listener computes.
		progressHandler = new ProgressListener(omniBar, tabManager, new CallbackDispatcher(this, 4));
	}

	@Override
	public final boolean isShown() {
		return false;
	}

	@Override
	public final LruCache2 getTopPadding() {
		return paddingTop;
	}

	@Override
	public final int getBottomInset() {
		return 0;
	}

	@Override
	public final boolean isOverlay() {
		return true;
	}

	@Override
	public final int getPosition() {
		return 1;
	}

	@Override
	public final boolean isAtTop() {
		return true;
	}

	@Override
	public final int getOffset() {
		return 0;
	}

	@Override
	public final int getHeight() {
		return 0;
	}

	@Override
	public final LruCache2 getProgressState() {
		return progressState;
	}

	@Override
	public final void onOffsetChanged(float value, int offset, int width, boolean animate) {
		// The offset is stored even when no renderer is attached yet.
		progressOffset.set(Float.valueOf(value));
		ProgressRenderer progressRenderer = this.renderer;
		// When set, the renderer must be a CallbackDispatcher whose target is a
		// ContentViewRenderView, or these casts throw ClassCastException.
		if (progressRenderer != null) {
			((ContentViewRenderView) ((CallbackDispatcher) progressRenderer).target).g(offset, width);
		}
	}

	@Override
	public final LruCache2 getProgressFraction() {
		return progressFraction;
	}

	@Override
	public final NonNullLiveData<Integer> getProgressVisibility() {
		return progressVisible;
	}

	@Override
	public final void updatePageInfo() {
		ProgressListener progressHandler = this.progressHandler;
		// With no active tab nothing is sent, so observers keep the last value.
		com.opera.android.browser.Tab tab = progressHandler.browser.activeTab;
		if (tab != null) {
			boolean usePageState = false;
			// The page's own factor is used only when nothing is loading and the omnibar is
			// hidden; either condition alone forces TRANSPARENT.
			if (!progressHandler.loading && !progressHandler.activity.isShowing()) {
				usePageState = true;
			}
			ScaleFactor pageInfoState = usePageState ? tab.getScaleFactor() : ScaleFactor.TRANSPARENT;
			progressHandler.callback.onResult2(pageInfoState);
		}
	}

	@Override
	public final LruCache2 getProgressOffset() {
		return progressOffset;
	}

	public interface ProgressRenderer {}

	public static final class ProgressListener
			implements ToolbarProgressBar.Listener
	{
		/**
		 * Set by onStarted and cleared by onFinished; read by the tab listener and by
		 * updatePageInfo.
		 */
		public boolean loading;
		public final OmniBar activity;
		public final TabManager browser;
		public final Callback<ScaleFactor> callback;

		public ProgressListener(OmniBar omniBar, TabManager tabManager,
								CallbackDispatcher dispatcher) {
			activity = omniBar;
			browser = tabManager;
			callback = dispatcher;
			// Subscribes to start and finish events from the omnibar's progress bar.
			omniBar.progress.bar.observers.addObserver(this);
			// A changed page sends its scale factor, or TRANSPARENT while loading or while the
			// omnibar is showing.
			omniBar.tabListeners.addObserver(tab -> {
				if (tab != null) {
					callback.onResult2(loading || activity.isShowing() ? ScaleFactor.TRANSPARENT : tab.getScaleFactor());
				}
			});
		}

		@Override
		public final void onFinished() {
			// Cleared before the value is recomputed, so the tab's own factor can be chosen if the
			// omnibar is hidden.
			this.loading = false;
			com.opera.android.browser.Tab tab = browser.activeTab;
			if (tab != null) {
				ScaleFactor progressState =
						activity.isShowing()? ScaleFactor.TRANSPARENT : tab.getScaleFactor();
				callback.onResult2(progressState);
			}
		}

		@Override
		public final void onStarted() {
			this.loading = true;
			com.opera.android.browser.Tab tab = browser.activeTab;
			if (tab != null) {
				// Loading always forces TRANSPARENT, whatever the omnibar's state.
				callback.onResult2(ScaleFactor.TRANSPARENT);
			}
		}
	}
}
