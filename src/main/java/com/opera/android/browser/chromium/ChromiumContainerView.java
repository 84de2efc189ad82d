/*
 * Hosts a ChromiumContent's web contents in a FrameLayout and works out how much of the page
 * toolbars and system bars cover. setContent moves the overlay binding, the host view and one
 * shared ViewportInsets observer from the old content to the new one and notifies content
 * listeners. fitSystemWindows stores system insets for ViewportInsets and sets the clip that
 * dispatchDraw applies between top and bottom insets. ViewportInsets combines those insets with
 * toolbar heights, scroll offsets and flags into an InsetsState, publishes it only when it differs
 * from the current one, then runs a view task.
 */
package com.opera.android.browser.chromium;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import org.chromium.content_public.browser.WebContents;

import unnamed.CallbackNotifier;
import unnamed.ColorCallbackBase;
import unnamed.InsetsState;
import unnamed.ScrollCaptureController;
import unnamed.SwapCallbackView;
import unnamed.ViewTaskRunnable;

/**
 * Container view for the web contents of a {@link ChromiumContent}.
 */
public class ChromiumContainerView
extends FrameLayout
{
	public OverlayBinding overlay;
	public final SwapCallbackView viewHost;
	public final CallbackNotifier<ChromiumContent> contentListeners;
	public final ViewportInsets scrollState;
	public int bottomInset;
	public int topInset;
	public ChromiumContent content;
	public ScrollCaptureController insetsListener;
	public final LayoutState layoutState = new LayoutState();

	/**
	 * Where the page may draw: the insets the toolbars and system bars leave free, and whether
	 * the web contents are detached (then the page is not shown).
	 */
	public final class LayoutState
	{
		public int top;
		public int bottom;
		public int side;
		/** 0 no toolbar, 1 toolbar on top, 2 toolbar at the bottom, 3 toolbars at both. */
		public int disposition;
		public boolean webContentsDetached;

		public final void apply()
		{
			// The side inset pads both left and right; requestLayout makes the new padding take
			// effect.
			setPadding(side, top, side, bottom);
			viewHost.setVisibility(webContentsDetached ? INVISIBLE : VISIBLE);
			requestLayout();
		}
	}

	public ChromiumContainerView(Context context, AttributeSet attrs)
	{
		super(context, attrs, 0);
		contentListeners = new CallbackNotifier<>();
		viewHost = new SwapCallbackView(this);
		// The ViewTaskRunnable is run after each published insets change.
		scrollState = new ViewportInsets(new ViewTaskRunnable(this, 13));
	}

	public final void setContent(ChromiumContent content)
	{
		// The old overlay is fully unbound first: observer removed, references cleared and touch
		// listener dropped, so it stops forwarding touches.
		OverlayBinding binding = overlay;
		if (binding != null)
		{
			binding.observed.l(binding.observer);
			binding.observer = null;
			binding.observed = null;
			binding.view.setOnTouchListener(null);
			overlay = null;
		}

		ChromiumContent oldContent = this.content;
		ViewportInsets pos = scrollState;
		if (oldContent != null)
		{
			// The same ViewportInsets instance moves from old to new content, so it never observes
			// two contents at once.
			oldContent.removeObserver(pos);
		}

		this.content = content;
		// Listeners hear of the change, null content included, before the host view is swapped.
		contentListeners.setValue(content);
		if (content == null)
		{
			viewHost.setContents(null);
		}
		else
		{
			WebContents webContents = content.getWebContents();
			overlay = new OverlayBinding(content.viewGroup, webContents, pos);
			viewHost.setContents(webContents);
			content.addObserver(pos);
		}
	}

	@Override
	public final void dispatchDraw(Canvas canvas)
	{
		canvas.save();
		// Children are drawn only between the insets, e.g. a 2000 px tall view with insets 80 and
		// 120 shows rows 80 to 1880.
		canvas.clipRect(0, topInset, getWidth(), getHeight() - bottomInset);
		super.dispatchDraw(canvas);
		canvas.restore();
	}

	@Override
	public final boolean fitSystemWindows(Rect insets)
	{
		ViewportInsets viewportInsets = scrollState;

		Rect contentInsets = viewportInsets.contentInsets;
		// Only differing insets are stored and republished; publishIfChanged still drops a
		// resulting state equal to the current one.
		if (!contentInsets.equals(insets))
		{
			contentInsets.set(insets);
			viewportInsets.publishIfChanged();
		}

		// A redraw is needed only when the clip bounds used by dispatchDraw move.
		if (topInset != insets.top || bottomInset != insets.bottom)
		{
			topInset = insets.top;
			bottomInset = insets.bottom;
			invalidate();
		}

		return super.fitSystemWindows(insets);
	}

	@Override
	public final void onFinishInflate()
	{
		super.onFinishInflate();
		// Index 0 puts the host view beneath any children inflated from XML.
		addView(viewHost, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public static final class ViewportInsets
	extends ColorCallbackBase
	implements OverlayBinding.Listener
	{
		public final Runnable runnable;
		public final CallbackNotifier<InsetsState> insets;
		public final Rect contentInsets = new Rect();
		public int scrollX;
		public int scrollY;
		public int scrollZ;
		public int topControlsHeight;
		public int bottomControlsHeight;
		public int flags;
		public boolean fullscreenEnabled;
		public boolean visible;

		/**
		 * When visible or flag bit 2 is set this is the system bottom inset; otherwise scrollZ is
		 * added unless that inset exceeds twice scrollZ. E.g. bottom 40 and scrollZ 30: 40 is not
		 * above 60, so 70; bottom 100 and scrollZ 30 stays 100.
		 */
		public final int computeInset()
		{
			if (visible)
			{
				return contentInsets.bottom;
			}
			return (flags & 2) != 0
					? contentInsets.bottom
					: contentInsets.bottom > 2 * scrollZ
					? contentInsets.bottom
					: contentInsets.bottom + scrollZ;
		}

		@Override
		public final void onHorizontalScroll(ChromiumContent source, int viewportScrollX, int scrollY)
		{
			scrollX = viewportScrollX;
			updateScrollFlags();
		}

		public final void publishIfChanged()
		{
			// The first value is toolbar plus system top; the second drops the toolbar when
			// visible or flag bit 1 is set (toolbar 56, top 24 give 80 and 80, or 80 and 24). The
			// bottom gets the bottom controls added when it is at most twice their height. The
			// flag is true at zero horizontal scroll with a toolbar, or zero vertical scroll with
			// bottom controls taller than computeInset.
			InsetsState insetsState = new InsetsState(topControlsHeight + contentInsets.top,
					visible || (flags & 1) != 0
							? contentInsets.top
							: topControlsHeight + contentInsets.top,
					contentInsets.bottom <= 2 * bottomControlsHeight ? contentInsets.bottom + bottomControlsHeight : contentInsets.bottom,
					computeInset(),
					bottomControlsHeight,
					scrollX == 0 && topControlsHeight > 0 || scrollY == 0 && bottomControlsHeight > computeInset());
			CallbackNotifier<InsetsState> history = insets;

			// Equal states are dropped, so the runnable runs only on real changes.
			if (!insetsState.equals(history.current))
			{
				history.setValue(insetsState);
				runnable.run();
			}
		}

		/**
		 * Publishes only when fullscreen is off and neither offset is partway through its toolbar:
		 * scrollX strictly between minus the current state's top difference and 0 with the toolbar
		 * taller than its top space, or scrollY strictly between 0 and the bottom difference with
		 * bottom controls taller than computeInset. Otherwise it returns early.
		 */
		public final void updateScrollFlags()
		{
			boolean scrollFlag = true;
			if (!fullscreenEnabled)
			{
				boolean isScrolledDown;
				if (scrollX >= 0)
				{
					isScrolledDown = false;
				}
				else if (scrollX <= -(insets.current.contentTop - insets.current.viewportTop))
				{
					isScrolledDown = false;
				}
				else
				{
					isScrolledDown = topControlsHeight > ((visible ? contentInsets.top : (flags & 1) != 0 ? contentInsets.top : contentInsets.top + topControlsHeight));
				}

				if (!isScrolledDown)
				{
					boolean canScrollVertically;
					if (scrollY <= 0)
					{
						canScrollVertically = false;
					}
					else if (scrollY >= insets.current.contentBottom -
							insets.current.viewportBottom)
					{
						canScrollVertically = false;
					}
					else
					{
						canScrollVertically = bottomControlsHeight > computeInset();
					}
					scrollFlag = canScrollVertically;
				}
				else
				{
					scrollFlag = true;
				}
			}
			if (scrollFlag)
			{
				return;
			}
			publishIfChanged();
		}

		@Override
		public final void onVerticalScroll(int viewportScrollY, ChromiumContent source)
		{
			scrollY = viewportScrollY;
			updateScrollFlags();
		}

		public ViewportInsets(ViewTaskRunnable runnable)
		{
			this.runnable = runnable;
			this.insets = new CallbackNotifier<>();
			// The zero state keeps insets.current non-null, which updateScrollFlags reads before
			// anything has been published.
			insets.setValue(new InsetsState(0, 0, 0, 0, 0, true));
		}
	}
}
