/*
 * Nested scroll container for the start page. It hides children above clipTop, paints a background
 * band behind them, and shares nested scroll distance between itself and the current feed page's
 * list. onDraw uses the StartPageController.BackgroundDecoration in backgroundDecoration to paint
 * a gradient, a solid area below it and a curved edge between the two. The nested scroll methods
 * reach the header and page lists through the ScrollTargetAdapter in scrollTarget. onMeasure
 * records the height that FeedScrollViewContentWrapper reads back, before super measures that
 * child.
 */
package com.opera.android.feed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.math.MathUtils;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;

import unnamed.CommonUtils;
import unnamed.PageCallback;
import unnamed.ListenerList;
import unnamed.ScrollDispatcher;
import unnamed.StartPageController;

public class FeedScrollView extends NestedScrollView
{
	public interface ScrollTarget {}

	public interface Decoration {}

	/**
	 * The Parcel constructor reads scrollPosition in the same order writeToParcel writes it, after
	 * the superclass state.
	 */
	public static class SavedState extends BaseSavedState
	{
		public int scrollPosition;

		public SavedState(Parcelable superState) {
			super(superState);
		}
		public SavedState(Parcel source) {
			super(source);
			scrollPosition = source.readInt();
		}

		@Override
		public final void writeToParcel(Parcel dest, int flags)
		{
			super.writeToParcel(dest, flags);
			dest.writeInt(scrollPosition);
		}

		@Override
		public final String toString()
		{
			return super.toString();
		}

		public static final Parcelable.Creator<SavedState> CREATOR =
				new Parcelable.Creator<SavedState>() {
					@Override
					public final SavedState createFromParcel(Parcel in) {
						return new SavedState(in);
					}

					@Override
					public final SavedState[] newArray(int size) {
						return new SavedState[size];
					}
				};
	}

	public final ListenerList<NestedScrollView.OnScrollChangeListener> scrollListeners = new ListenerList<>();
	/**
	 * Height from the last measure spec. It stays zero until the first measure, so the first pass
	 * never forces a child layout.
	 */
	public int lastMeasuredHeight;
	/**
	 * Distance from the visible top above which children are not drawn.
	 */
	public int clipTop;
	public ScrollTarget scrollTarget;
	public Decoration backgroundDecoration;

	public FeedScrollView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		// A ViewGroup skips its own drawing by default; without this call onDraw and the band
		// would never run.
		setWillNotDraw(false);

		ScrollDispatcher dispatcher = new ScrollDispatcher(this, 0);
		setOnScrollChangeListener(dispatcher);
	}

	@SuppressLint("RestrictedApi")
	@Override
	public final boolean canScrollVertically(int direction)
	{
		// Result comes from the offset and range, where range is content height minus visible
		// height. With content 1500 and viewport 1000 the range is 500: at offset 500 the view can
		// still scroll up but not down, and with no range it cannot scroll either way.
		final int offset = computeVerticalScrollOffset();
		final int range = computeVerticalScrollRange() - computeVerticalScrollExtent();
		if(range == 0) return false;
		if(direction < 0) return offset > 0;
		else return offset < range;
	}

	@Override
	public final void dispatchDraw(Canvas canvas)
	{
		canvas.save();
		// Clip coordinates are in content space, hence the scrollY term. Children are hidden in
		// the top clipTop pixels of the visible area and below its bottom.
		int top = getScrollY() + clipTop;
		canvas.clipRect(0, top, getWidth(), getScrollY() + getHeight());
		super.dispatchDraw(canvas);
		canvas.restore();
	}

	@Override
	public final void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		// backgroundDecoration must be a StartPageController.BackgroundDecoration or null; any other Decoration
		// throws ClassCastException.
		StartPageController.BackgroundDecoration band = (StartPageController.BackgroundDecoration) this.backgroundDecoration;
		if(band == null) {
			return;
		}
		View favorites = findViewById(R.id.feed_favorites_section);
		// The band's bounds are reused each frame. They are emptied when the favorites section is
		// absent; otherwise they take the section's decorated bounds in its list, shifted by this
		// view's scroll and padding.
		Rect top = band.bounds;
		if(favorites == null) {
			top.setEmpty();
		} else {
			((RecyclerView) favorites.getParent()).getDecoratedBoundsWithMargins(favorites, top);
			top.offset(-getScrollX(), -getScrollY());
			top.offset(getPaddingLeft(), getPaddingTop());
		}
		// real Drawing...
		canvas.save();
		// After this translation, drawing is fixed to the visible area rather than to the
		// scrolling content.
		canvas.translate(getScrollX(), getScrollY());
		final int w = getWidth();
		final int h = getHeight();
		// Counts as having feeds only when the feed adapter holds more than one item.
		final boolean hasFeeds =
				((StartPageController)
						((PageCallback) band.listener).controller)
						.feedAdapter.getItemCount() > 1;
		final int cornerRadius = band.cornerRadius;
		// With feeds, the solid area starts cornerRadius plus bottomInset above the favorites'
		// bottom. Without feeds it starts at the view height, so the solid rectangle is empty and
		// the gradient fills the view. touchX keeps this value for the steps below.
		final int solidTop = hasFeeds ? top.bottom - cornerRadius - band.bottomInset : h;
		band.touchX = solidTop;
		final int min = band.minHeight;
		// The curve depth grows with how far solidTop lies below minHeight, clamped to 0 through
		// minHeight. With minHeight 100, cornerRadius 40 and solidTop 150, hv is 50 and radius is
		// 20. From solidTop 200 the full 40 is used, and at 100 or less the curve vanishes.
		final int hv = MathUtils.clamp(solidTop - min, 0, min);
		final int radius = cornerRadius * hv / min;
		final Paint paint = band.borderPaint;
		paint.setColor(band.solidColor);
		canvas.drawRect(0, band.touchX, w, h, paint);
		if(band.touchX <= 0) {
			canvas.restore(); // the solid color already covers the whole view
			return;
		}
		// gradient
		final Matrix mxGradient = band.matrix;
		// Scales the gradient shader vertically by touchY before the gradient fills everything
		// above the solid area.
		mxGradient.setScale(1, band.touchY);
		band.gradient.setLocalMatrix(mxGradient); // update scale
		canvas.drawRect(0, 0, w, band.touchX, band.fillPaint);
		// Without feeds no curved edge is drawn.
		if(!hasFeeds) {
			canvas.restore();
			return;
		} // outer arc with two bezier quads, symmetric to the middle
		final Path outPath = band.clipPath;
		// The path is rebuilt only when the curve depth or the view width changes, so an unchanged
		// frame reuses it.
		if(radius != band.lastHeight || w != band.lastWidth) {
			band.lastWidth = w;
			band.lastHeight = radius;
			{
				outPath.reset();
				if(band.lastHeight == 0) {
					// shape = empty
				} else {
					// first half, down to the middle
					float qx = band.lastWidth / 4;
					float qy = band.lastHeight;
					float tx = band.lastWidth / 2;
					float ty = band.lastHeight;
					outPath.quadTo(qx, qy, tx, ty); // mirrored second half, back up to the right edge
					qx = band.lastWidth / 4 * 3;
					qy = band.lastHeight;
					tx = band.lastWidth;
					ty = 0;
					outPath.quadTo(qx, qy, tx, ty);
					outPath.close();
				}
			}
		}
		// arc below the gradient, colored by how far the gradient reaches
		canvas.save();
		// The curve hangs down from the solid area's top edge, over the solid color.
		canvas.translate(0, band.touchX);
		// Where the solid top lies within the gradient's reach, clamped to 0 through 1, sets the
		// blend between gradientStart and gradientEnd; solidTop 300 with touchY 600 gives 0.5.
		final float f = 1f * band.touchX / band.touchY;
		final float r = MathUtils.clamp(f, 0, 1);
		final int right = band.gradientStart;
		final int left = band.gradientEnd;
		final int finalColor = CommonUtils.interpolateColor(r, right, left);
		paint.setColor(finalColor);
		canvas.drawPath(outPath, paint);
		canvas.restore();
		// The two restores pair with the save before the translate and the one at the start of the
		// drawing.
		canvas.restore();
	}

	@Override
	public final boolean onStartNestedScroll(View child, View target,
						   int axes, int type)
	{
		// Without a scroll target the default behavior applies and neither list is stopped.
		final ScrollTarget scrollTarget = this.scrollTarget;
		if(scrollTarget == null) {
			return super.onStartNestedScroll(child, target, axes, type);
		}
		// scrollTarget must be a ScrollTargetAdapter, or this cast throws ClassCastException.
		ScrollTargetAdapter adapter = ((ScrollTargetAdapter) scrollTarget);
		FeedStartPage controller = adapter.controller;
		RecyclerView header = controller.headerRecycler;
		FeedPage feedPage = controller.currentPage();
		RecyclerView feed = (feedPage == null) ? null : feedPage.recyclerView;
		// a nested scroll from one list stops the other one
		if(target == (View) feed && header != null) {
			header.stopScroll();
		} else if(target == header && feed != null) {
			feed.stopScroll();
		}
		return super.onStartNestedScroll(child, target,
				axes, type);
	}

	@Override public final void onNestedPreScroll(View target, int dx, int dy,
										 int[] consumed, int type)
	{
		// super offers the scroll to this view's own nested parent first and records what it took
		// in consumed[1]; only the rest is shared out here.
		super.onNestedPreScroll(target, dx, dy, consumed, type);
		int dyLeft = dy - consumed[1]; // the rest after the super internals
		// A positive remainder moves content toward its end. In that direction this view scrolls
		// until it reaches its end, and only then does the page list take over. In the other
		// direction the page list goes back to its top before this view moves.
		final boolean up = dyLeft > 0;
		final ScrollTarget extraTarget = this.scrollTarget;
		FeedPage currentPage = (extraTarget == null) ? null :
				((ScrollTargetAdapter) extraTarget).controller.currentPage();
		RecyclerView listView = (currentPage == null) ? null : currentPage.recyclerView;
		if(up) {
			// this view first, then the current page's list
			if(canScrollVertically(1)) {
				scrollSiblingBy(target, consumed, dyLeft, this);
			} else if(listView != null) {
				if(listView.canScrollVertically(1)) {
					// When the page list is itself the target, scrollSiblingBy does nothing and
					// the list keeps the distance for its own scroll.
					scrollSiblingBy(target, consumed, dyLeft, listView);
				}
			}
		} else {
			// the current page's list first, then this view
			if(listView != null && listView.canScrollVertically(-1)) {
				scrollSiblingBy(target, consumed, dyLeft, listView);
			} else if(canScrollVertically(-1)) {
				scrollSiblingBy(target, consumed, dyLeft, this);
			}
		}
	}

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		int height = MeasureSpec.getSize(heightMeasureSpec);
		// A height change after the first measure forces the child to lay out again.
		// FeedScrollViewContentWrapper sizes itself from lastMeasuredHeight rather than from its
		// spec, so an unchanged spec could otherwise keep its old size.
		if(lastMeasuredHeight != 0 && lastMeasuredHeight != height) {
			View child = getChildAt(0);
			if(child != null) child.forceLayout();
		}
		lastMeasuredHeight = height;
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * child is the nested scroll target. When it is the sibling itself, nothing is scrolled or
	 * consumed.
	 */
	public static void scrollSiblingBy(View child, int[] consumed, int dy,
										View sibling)
	{
		if(child == sibling) { return; }
		// Only the distance the sibling really scrolled is marked consumed, so what it could not
		// take stays with the target. A list tells that distance to its scroll listeners.
		if(sibling instanceof RecyclerView) {
			// A one-element array, because the anonymous listener may only write to effectively
			// final locals. The listener is removed right after the scroll, so it counts only this
			// movement.
			final int[] scrolled = new int[1];
			RecyclerView.OnScrollListener listener = new RecyclerView.OnScrollListener() {
				@Override public void onScrolled(RecyclerView view, int x, int y) {
					scrolled[0] += y;
				}
			};
			RecyclerView list = (RecyclerView) sibling;
			list.addOnScrollListener(listener);
			list.scrollBy(0, dy);
			list.removeOnScrollListener(listener);
			consumed[1] += scrolled[0];
		} else {
			// For other views the change in scrollY is the distance moved. For example, scrollY
			// 300 before and 350 after a request of 80 adds 50, and the other 30 stays with the
			// target.
			final int before = sibling.getScrollY();
			sibling.scrollBy(0, dy);
			consumed[1] += sibling.getScrollY() - before;
		}
	}


}
