/*
 * Lays out one content child beside an anchor rectangle and points an arrow view at it, painting
 * one shared background across the content and arrows. Each measure and layout asks layoutStrategy
 * for BubbleParams. Measuring caps the content size. onLayout converts the anchor to local
 * coordinates, picks a side, positions the content and arrows, sizes contentBounds, rebuilds the
 * backgrounds and runs any show animation that animateShow deferred. Touch events that no child
 * handles go to touchInterceptor. Edit mode uses fixed params with no anchor and shows both arrows
 * of the chosen axis.
 */
package com.opera.android.bubbleview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.vellatec.R;
import com.opera.android.custom_views.StylingImageView;

import unnamed.ArrayUtils;
import unnamed.DeferredAction5;
import unnamed.FaqItemStyleable;
import unnamed.Interpolators;
import unnamed.Iterators;
import unnamed.NotificationBuilder2;
import unnamed.ThemeApplier;
import unnamed.ThemeAttributes2;
import unnamed.ViewHelper;
import unnamed.ViewUtils;

public class BubbleView extends ViewGroup {

	public static final int NONE = 0;

	/**
	 * Scratch buffer for getLocationInWindow, reused on every layout.
	 */
	public final int[] locationInWindow = new int[2];
	/**
	 * Anchor in this view's coordinates, filled by onLayout; it stays empty until the first
	 * layout, which is how animateShow decides whether it must wait.
	 */
	public final Rect anchorBounds = new Rect();
	/**
	 * Content size plus the extent of the visible arrows, set in onLayout and used as the bounds
	 * of the shared background drawable.
	 */
	public final Rect contentBounds = new Rect();
	/**
	 * Radius of the rounded arrow tip, 1.5dp converted to pixels.
	 */
	public final int arrowCornerRadius = ArrayUtils.dpToPixels(1.5f, getResources());

	public final int cornerRadius;
	public final int arrowHeight;
	public final int arrowWidth;
	public final int horizontalPadding;
	public final int verticalPadding;
	public float elevation;
	public int backgroundResId;
	public Drawable background;

	public final int gravity;
	public final int offset;

	public final StylingImageView arrowBottom;
	public final StylingImageView arrowTop;
	public final StylingImageView arrowLeft;
	public final StylingImageView arrowRight;

	public View content;

	/**
	 * Must be set before the first measure outside edit mode; onMeasure and onLayout call create()
	 * on it with no null check.
	 */
	public BubbleParams.ParamsProvider layoutStrategy;

	/**
	 * May be null; it is consulted only for touch events that no child handled.
	 */
	public BubbleView.TouchInterceptor touchInterceptor;

	public BubbleView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		arrowBottom = new StylingImageView(context, null);
		arrowTop = new StylingImageView(context, null);
		arrowLeft = new StylingImageView(context, null);
		arrowRight = new StylingImageView(context, null);

		// The arrows are added in the constructor, before inflation adds the XML children, so they
		// come before content in child order.
		addView(arrowBottom);
		addView(arrowTop);
		addView(arrowLeft);
		addView(arrowRight);

		// Indices are positions in the FaqItemStyleable.BUBBLE_VIEW array. Defaults are 16dp for
		// the arrow width and 8dp for the arrow height, corner radius and both paddings, with no
		// elevation and the colorAccent attribute as the background.
		TypedArray a = context.obtainStyledAttributes(attrs, FaqItemStyleable.BUBBLE_VIEW, 0, 0);
		int defaultArrowWidth = ArrayUtils.dpToPixels(16f, getResources());
		int defaultArrowHeight = ArrayUtils.dpToPixels(8f, getResources());
		cornerRadius = a.getDimensionPixelSize(3, defaultArrowHeight);
		arrowHeight = a.getDimensionPixelSize(0, defaultArrowHeight);
		arrowWidth = a.getDimensionPixelSize(1, defaultArrowWidth);
		horizontalPadding = a.getDimensionPixelSize(7, defaultArrowHeight);
		verticalPadding = a.getDimensionPixelSize(8, defaultArrowHeight);
		elevation = a.getDimensionPixelSize(4, 0);
		backgroundResId = a.getResourceId(2, R.attr.colorAccent);
		gravity = a.getInteger(5, Gravity.CENTER_HORIZONTAL);
		offset = a.getDimensionPixelOffset(6, 0);
		a.recycle();
	}

	@Override
	public final void onFinishInflate() {
		super.onFinishInflate();
		// The layout must contain a child with id content; every measure and layout uses it.
		content = ViewHelper.requireViewById(this, R.id.content);
		ViewUtils.applyThemeAndNotifyChanges(content, new ThemeApplier(this, 1));
	}

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Takes the spec sizes whatever their mode, so the view fills what its parent offers.
		// Arrows are measured unspecified at their own size first, because the content's height
		// limit subtracts an arrow's measured height.
		final int width = MeasureSpec.getSize(widthMeasureSpec);
		final int height = MeasureSpec.getSize(heightMeasureSpec);

		arrowBottom.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		arrowTop.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		arrowLeft.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		arrowRight.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

		// Edit mode uses params with index 10000 and no anchor, so a preview needs no controller.
		BubbleParams params = isInEditMode() ? new BubbleParams(10000, null, 0, 0) : layoutStrategy.create();
		measureContent(height, params);

		setMeasuredDimension(width, height);
	}

	/**
	 * The width limit is params.index minus both horizontal paddings. The height limit works out
	 * to the larger of the space above and below the anchor, minus the arrow height. Example:
	 * height 1000, padding 8, anchor top 100 and bottom 148 and an 8px arrow give 984 - (48 + 100)
	 * - 8 = 828, which is the 836 below the anchor minus the arrow.
	 */
	public final void measureContent(final int height, final BubbleParams params) {
		final int verticalPaddings = verticalPadding * 2;
		int maxHeight = height - verticalPaddings;
		if (params.anchor != null) {
			int spaceAbove = params.anchor.top;
			int spaceBelow = maxHeight - params.anchor.bottom;
			maxHeight = maxHeight - (params.anchor.height() + Math.min(spaceBelow, spaceAbove)) - arrowBottom.getMeasuredHeight();
		}
		content.measure(MeasureSpec.makeMeasureSpec(params.index - 2 * horizontalPadding, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
	}

	@Override
	public final boolean dispatchTouchEvent(final MotionEvent event) {
		// Returns the interceptor's answer only when super found no handler; BubbleController
		// answers false, so such touches stay unhandled and pass on.
		return super.dispatchTouchEvent(event) || (touchInterceptor != null && touchInterceptor.shouldDismiss()); // must be evaluated lazy
	}

	@Override
	public final void onLayout(final boolean changed, int l, int t, int r, int b) {
		// Content is measured again against the new height only when the bounds changed; otherwise
		// the sizes from onMeasure are kept.
		BubbleParams params = isInEditMode() ? new BubbleParams(10000, null, 0, 0) : layoutStrategy.create();
		if (changed) {
			measureContent(b - t, params);
		}
		final Rect anchorBounds = this.anchorBounds;
		if (params.anchor != null) {
			int[] locationInWindow = this.locationInWindow;
			// params.anchor is in window coordinates, and subtracting this view's window position
			// makes it local. Example: an anchor at (300, 100, 348, 148) with this view at window
			// (0, 24) becomes (300, 76, 348, 124).
			getLocationInWindow(locationInWindow);
			anchorBounds.set(params.anchor);
			anchorBounds.offset(-locationInWindow[0], -locationInWindow[1]);
		} else {
			// With no anchor, the target is a zero-size point at the centre of this view.
			int x = (r - l) / 2;
			int y = (b - t) / 2;
			anchorBounds.set(x, y, x, y);
		}

		// BubbleView attributes
		final StylingImageView arrowTop = this.arrowTop;
		final StylingImageView arrowBottom = this.arrowBottom;
		final StylingImageView arrowLeft = this.arrowLeft;
		final StylingImageView arrowRight = this.arrowRight;
		final int verticalPadding = this.verticalPadding;
		final int horizontalPadding = this.horizontalPadding;

		int contentLeft;
		int contentTop;
		int contentRight;
		int contentBottom;
		// params.gravity values 1 and 3 stack the content above or below the anchor; any other
		// value puts it beside the anchor.
		if (params.gravity == 1 || params.gravity == 3) {
			// below or above the anchor
			final int contentWidth = this.content.getMeasuredWidth();
			final int contentHeight = this.content.getMeasuredHeight();

			final int alignToAnchor = anchorBounds.centerX();
			final int spaceForContent = this.content.getMeasuredWidth();
			// When params.mirrored is set, the offset attribute is negated and the START and END
			// cases swap sides.
			final int reverseOffset = params.mirrored ? -offset : offset;
			int contentLeftUnaligned;
			// Switches on this view's own gravity attribute, not params.gravity. With an anchor
			// centre x of 324, content width 200 and offset 0, CENTER_HORIZONTAL gives 224, START
			// gives 324 (left edge on the anchor centre) and END gives 124, while mirrored START
			// gives 124. Unknown values fall through to centring.
			switch (gravity) {
				default:
				case Gravity.CENTER_HORIZONTAL:
					contentLeftUnaligned = alignToAnchor - spaceForContent / 2 + reverseOffset;
					break;
				case Gravity.START:
					contentLeftUnaligned = params.mirrored ? alignToAnchor - spaceForContent + reverseOffset : alignToAnchor + reverseOffset;
					break;
				case Gravity.END:
					contentLeftUnaligned = params.mirrored ? alignToAnchor + reverseOffset : alignToAnchor - spaceForContent + reverseOffset;
					break;
			}
			// Bounded so the content stays at least horizontalPadding from both sides of this
			// view.
			contentLeft = NotificationBuilder2.clamp(contentLeftUnaligned, horizontalPadding, getWidth() - contentWidth - horizontalPadding);

			// canPlaceAbove checks that params.offsetX, the padding, the content and the top arrow
			// fit above the anchor top; needsAbove is the same test without the offset.
			// canPlaceBelow checks that the bottom limit, after the padding, params.offsetY, the
			// content and the arrow, still lies below the anchor bottom.
			int heightAbove = getHeight() - verticalPadding - contentHeight - arrowBottom.getMeasuredHeight();
			int maxHeightAbove = Iterators.sum(params.offsetX, verticalPadding, contentHeight, arrowTop.getMeasuredHeight());
			boolean canPlaceAbove = maxHeightAbove < anchorBounds.top;
			boolean needsAbove = verticalPadding + contentHeight + arrowTop.getMeasuredHeight() < anchorBounds.top;

			int heightBelow = getHeight() - verticalPadding - params.offsetY - contentHeight - arrowBottom.getMeasuredHeight();
			boolean canPlaceBelow = heightBelow > anchorBounds.bottom;

			boolean placeAbove;
			// Gravity 1 prefers below: it goes above only when below does not fit and either above
			// fits with the offset, or heightAbove does not pass the anchor bottom and above fits
			// without the offset. Gravity 3 prefers above. Example: height 1000, padding 8,
			// content 200, 8px arrows, anchor 76 to 124 and offsetY 0 give heightBelow 784 > 124,
			// so gravity 1 puts the top of the content at 132.
			if (params.gravity == 1) {
				placeAbove = (!canPlaceBelow && (canPlaceAbove || (heightAbove <= anchorBounds.bottom && needsAbove)));
			} else {
				placeAbove = canPlaceAbove || (!canPlaceBelow && needsAbove);
			}
			// The gap between the content and the anchor is exactly one arrow height, which the
			// arrow layout below fills.
			contentTop = placeAbove ? anchorBounds.top - contentHeight - arrowTop.getMeasuredHeight() : anchorBounds.bottom + arrowBottom.getMeasuredHeight();
			contentRight = contentLeft + contentWidth;
			contentBottom = contentTop + contentHeight;
			this.content.layout(contentLeft, contentTop, contentRight, contentBottom);

			// The top arrow sits just under the content, centred on the anchor x, when the content
			// ends above the anchor; otherwise it is hidden and keeps its last position.
			if ((this.content.getBottom() <= anchorBounds.top && params.anchor != null) || isInEditMode()) {
				arrowTop.layout(anchorBounds.centerX() - arrowTop.getMeasuredWidth() / 2, contentBottom, anchorBounds.centerX() - arrowTop.getMeasuredWidth() / 2 + arrowTop.getMeasuredWidth(), contentBottom + arrowTop.getMeasuredHeight());
				arrowTop.setVisibility(VISIBLE);
			} else {
				arrowTop.setVisibility(INVISIBLE);
			}

			// The bottom arrow sits just above the content when the content starts below the
			// anchor.
			if ((this.content.getTop() >= anchorBounds.bottom && params.anchor != null) || isInEditMode()) {
				arrowBottom.layout(anchorBounds.centerX() - arrowBottom.getMeasuredWidth() / 2, contentTop - arrowBottom.getMeasuredHeight(), anchorBounds.centerX() - arrowBottom.getMeasuredWidth() / 2 + arrowBottom.getMeasuredWidth(), contentTop);
				arrowBottom.setVisibility(VISIBLE);
			} else {
				arrowBottom.setVisibility(INVISIBLE);
			}
			arrowLeft.setVisibility(INVISIBLE);
			arrowRight.setVisibility(INVISIBLE);
		} else {
			// left and right of the anchor
			final int contentWidth = this.content.getMeasuredWidth();
			final int contentHeight = this.content.getMeasuredHeight();

			// Beside the anchor, the content is centred on the anchor y and bounded by
			// verticalPadding. It goes left of the anchor when the padding, the content and the
			// right arrow fit before the anchor's left edge, and right of it otherwise. The
			// gravity and offset attributes and params.mirrored play no part here.
			final int spaceForContent = anchorBounds.centerY();
			int contentTopUnaligned = spaceForContent - contentHeight / 2;
			contentTop = NotificationBuilder2.clamp(contentTopUnaligned, verticalPadding, getHeight() - contentHeight - verticalPadding);
			boolean needsRight = horizontalPadding + contentWidth + arrowRight.getMeasuredWidth() < anchorBounds.left;
			contentLeft = (needsRight ? anchorBounds.left - contentWidth - arrowRight.getMeasuredWidth() : anchorBounds.right + arrowLeft.getMeasuredWidth());
			contentRight = contentLeft + contentWidth;
			contentBottom = contentTop + contentHeight;
			this.content.layout(contentLeft, contentTop, contentRight, contentBottom);

			// The right arrow fills the gap between the content's right edge and the anchor,
			// centred on the anchor y.
			if ((this.content.getRight() <= anchorBounds.left && params.anchor != null) || isInEditMode()) {
				arrowRight.layout(contentRight, anchorBounds.centerY() - arrowRight.getMeasuredHeight() / 2, contentRight + arrowRight.getMeasuredWidth(), anchorBounds.centerY() - arrowRight.getMeasuredHeight() / 2 + arrowRight.getMeasuredHeight());
				arrowRight.setVisibility(VISIBLE);
			} else {
				arrowRight.setVisibility(INVISIBLE);
			}

			// The left arrow fills the gap between the anchor and the content's left edge.
			if ((this.content.getLeft() >= anchorBounds.right && params.anchor != null) || isInEditMode()) {
				arrowLeft.layout(contentLeft - arrowLeft.getMeasuredWidth(), anchorBounds.centerY() - arrowLeft.getMeasuredHeight() / 2, contentLeft - arrowLeft.getMeasuredWidth() + arrowLeft.getMeasuredWidth(), anchorBounds.centerY() - arrowLeft.getMeasuredHeight() / 2 + arrowLeft.getMeasuredHeight());
				arrowLeft.setVisibility(VISIBLE);
			} else {
				arrowLeft.setVisibility(INVISIBLE);
			}
			arrowBottom.setVisibility(INVISIBLE);
			arrowTop.setVisibility(INVISIBLE);
		}

		// update Rect bounds
		Rect contentViewBounds = this.contentBounds;
		// Starts at the content size and grows by each visible arrow: content of 200x100 with the
		// bottom arrow showing gives 0, 0, 200, 108.
		contentViewBounds.set(0, 0, this.content.getWidth(), this.content.getHeight());
		if (arrowBottom.getVisibility() == VISIBLE) {
			contentViewBounds.bottom += arrowBottom.getMeasuredHeight();
		}
		if (arrowTop.getVisibility() == VISIBLE) {
			contentViewBounds.bottom += arrowTop.getMeasuredHeight();
		}
		if (arrowLeft.getVisibility() == VISIBLE) {
			contentViewBounds.right += arrowLeft.getMeasuredWidth();
		}
		if (arrowRight.getVisibility() == VISIBLE) {
			contentViewBounds.right += arrowRight.getMeasuredWidth();
		}
		updateBackground();
		// Taken and cleared before it runs, so each deferred request runs once and any action
		// stored during the run waits for the next layout.
		DeferredAction5 pendingLayoutAction = this.pendingLayoutAction;
		if (pendingLayoutAction != null) {
			this.pendingLayoutAction = null;
			pendingLayoutAction.run();
		}
	}

	public final void updateBackground() {
		// Resolves backgroundResId through the theme on every layout, and sets the bounds to
		// contentBounds only when a different drawable comes back. If none resolves, the content's
		// background is cleared and the arrows keep what they had. Each arrow otherwise gets its
		// own clip shape over the same drawable, shifted by computeArrowOffset so its pixels line
		// up with the content's.
		Drawable background = backgroundResId != 0 ? ThemeAttributes2.resolveDrawable(getContext(), backgroundResId) : null;
		if (this.background != background) {
			this.background = background;
			if (background != null) {
				background.setBounds(contentBounds);
			}
		}

		int radius = cornerRadius;
		if (this.background != null) {
			content.setBackground(new RoundedBackground(content, this.background, radius));
		} else {
			content.setBackground(null);
		}

		if (this.background == null) return;
		// Direction 1 makes an arrow pointing up, used above the content, and 3 one pointing down,
		// used below it. The left and right arrows swap width and height because they lie
		// sideways.
		arrowBottom.setBackground(new ArrowBackground(arrowWidth, arrowHeight, 1, arrowCornerRadius, this.background, computeArrowOffset(arrowBottom)));
		ViewHelper.Impl.setElevation(arrowBottom, elevation);
		arrowTop.setBackground(new ArrowBackground(arrowWidth, arrowHeight, 3, arrowCornerRadius, this.background, computeArrowOffset(arrowTop)));
		ViewHelper.Impl.setElevation(arrowTop, elevation);
		arrowLeft.setBackground(new ArrowBackground(arrowHeight, arrowWidth, 0, arrowCornerRadius, this.background, computeArrowOffset(arrowLeft)));
		ViewHelper.Impl.setElevation(arrowLeft, elevation);
		arrowRight.setBackground(new ArrowBackground(arrowHeight, arrowWidth, 2, arrowCornerRadius, this.background, computeArrowOffset(arrowRight)));
		ViewHelper.Impl.setElevation(arrowRight, elevation);
		content.setBackground(new RoundedBackground(content, this.background, radius));
		ViewHelper.Impl.setElevation(content, elevation);
	}

	/**
	 * Negative distance from the content's top-left corner to the arrow's, capped at zero on each
	 * axis. Example: content at left 224, top 132 and a bottom arrow at left 316, top 124 give x =
	 * min(-92, 0) = -92 and y = min(8, 0) = 0.
	 */
	public final Point computeArrowOffset(final StylingImageView arrow) {
		Point point = new Point();
		point.x = Math.min(-(arrow.getLeft() - content.getLeft()), 0);
		point.y = Math.min(-(arrow.getTop() - content.getTop()), 0);
		return point;
	}

	/**
	 * Clips the shared drawable to a rounded rectangle at the view's current size, so it must be
	 * rebuilt after a resize, which updateBackground does on each layout.
	 */
	public static final class RoundedBackground extends ClippedDrawable {

		public RoundedBackground(View view, Drawable background, float radius) {
			super(background, view.getWidth(), view.getHeight());

			RectF bounds = new RectF(0, 0, view.getWidth(), view.getHeight());
			clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
		}
	}

	public static final class ArrowBackground extends ClippedDrawable {

		public final Point anchorOffset;

		/**
		 * Builds a triangle with a rounded tip: straight edges run to within radius of the tip,
		 * and a quadratic curve with the tip as its control point rounds it. Direction 3 has its
		 * base along the top and its tip at bottom centre, 1 its base along the bottom and tip at
		 * top centre, 0 its base on the right and tip at left middle, and 2 its base on the left
		 * and tip at right middle.
		 */
		public ArrowBackground(int width, int height, int direction, float radius, Drawable background, Point anchorOffset) {
			super(background, width, height);
			this.anchorOffset = anchorOffset;

			final float anchorX;
			final float anchorY;
			switch (direction) {
				case 3:
					// start
					clipPath.moveTo(0, 0);
					// go to the left quadTo
					clipPath.lineTo(width / 2f - radius, height - radius);
					// arrow corner
					anchorX = width / 2f;
					anchorY = height;
					clipPath.quadTo(anchorX, anchorY, width / 2f + radius, height - radius);
					// go to right side
					clipPath.lineTo(width, 0);
					// complete to the start by closing the path
					clipPath.close();
					break;
				case 1:
					// start
					clipPath.moveTo(0, height);
					// go to the left quadTo
					clipPath.lineTo(width / 2f - radius, radius);
					// arrow corner
					anchorX = width / 2f;
					anchorY = 0;
					clipPath.quadTo(anchorX, anchorY, width / 2f + radius, radius);
					// go to right side
					clipPath.lineTo(width, height);
					// complete to the start by closing the path
					clipPath.close();
					break;
				case 0:
					// start
					clipPath.moveTo(width, 0);
					// go to the top quadTo
					clipPath.lineTo(radius, height / 2f - radius);
					// arrow corner
					anchorX = 0;
					anchorY = height / 2f;
					clipPath.quadTo(anchorX, anchorY, radius, height / 2f + radius);
					// go to bottom side
					clipPath.lineTo(width, height);
					// complete to the start by closing the path
					clipPath.close();
					break;
				case 2:
					// start
					clipPath.moveTo(0, 0);
					// go to the top quadTo
					clipPath.lineTo(width - radius, height / 2f - radius);
					// arrow corner
					anchorX = width;
					anchorY = height / 2f;
					clipPath.quadTo(anchorX, anchorY, width - radius, height / 2f + radius);
					// go to bottom side
					clipPath.lineTo(0, height);
					// complete to the start by closing the path
					clipPath.close();
					break;
			}
		}

		@Override
		public final void draw(Canvas canvas) {
			// Saves the canvas, clips to the arrow shape, shifts by anchorOffset and draws the
			// inherited content drawable; restoreToCount undoes both the clip and the shift for
			// later drawing.
			int layerId = canvas.save();
			canvas.clipPath(clipPath);
			canvas.translate(anchorOffset.x, anchorOffset.y);
			content.draw(canvas);
			canvas.restoreToCount(layerId);
		}
	}

	/**
	 * Called from dispatchTouchEvent only when no child handled the event; its result becomes the
	 * dispatch result.
	 */
	public interface TouchInterceptor {
		boolean shouldDismiss();
	}

	// runs after the next layout when the show animation was requested before the anchor bounds were known
	public DeferredAction5 pendingLayoutAction;

	public final void animateShow(Runnable onFinish, long duration) {
		Rect anchorBounds = this.anchorBounds;
		if (anchorBounds.isEmpty()) {
			pendingLayoutAction = new DeferredAction5(duration, this, onFinish, 0);
			return;
		}

		// Start state: alpha 0.5, scale 0.85 and a shift 15% of the way from the content centre
		// toward the anchor centre, all animated back to normal over duration. Example: a content
		// centre y of 232 and an anchor centre y of 100 give translationY = -132 * 0.15, about
		// -19.8.
		float animationPercentage = 0.14999998f;

		View content = this.content;
		int centerX = content.getLeft() + content.getWidth() / 2;
		int centerY = content.getTop() + content.getHeight() / 2;

		content.setAlpha(0.5f);
		content.setScaleX(0.85f);
		content.setScaleY(0.85f);
		content.setTranslationX((anchorBounds.centerX() - centerX) * animationPercentage);
		content.setTranslationY((anchorBounds.centerY() - centerY) * animationPercentage);
		// onFinish, which may be null, runs when the content animation ends.
		content.animate()
				.translationX(0)
				.translationY(0)
				.scaleX(1)
				.scaleY(1)
				.alpha(1)
				.setDuration(duration)
				.setInterpolator(Interpolators.STANDARD)
				.withEndAction(onFinish);
		// Each arrow grows from zero out of the edge that touches the content during the second
		// half: for a duration of 100, the start delay is 50 and the length is 50. All four arrows
		// animate, visible or not.
		StylingImageView arrow = this.arrowBottom;
		arrow.setPivotY(arrow.getHeight());
		arrow.setScaleY(0);
		arrow.animate()
				.scaleY(1)
				.setStartDelay(duration / 2)
				.setDuration(duration / 2)
				.setInterpolator(Interpolators.DECELERATE);
		arrow = this.arrowTop;
		arrow.setPivotY(0);
		arrow.setScaleY(0);
		arrow.animate()
				.scaleY(1)
				.setStartDelay(duration / 2)
				.setDuration(duration / 2)
				.setInterpolator(Interpolators.DECELERATE);
		arrow = this.arrowLeft;
		arrow.setPivotX(arrow.getWidth());
		arrow.setScaleX(0);
		arrow.animate()
				.scaleX(1)
				.setStartDelay(duration / 2)
				.setDuration(duration / 2)
				.setInterpolator(Interpolators.DECELERATE);
		arrow = this.arrowRight;
		arrow.setPivotX(0);
		arrow.setScaleX(0);
		arrow.animate()
				.scaleX(1)
				.setStartDelay(duration / 2)
				.setDuration(duration / 2)
				.setInterpolator(Interpolators.DECELERATE);
	}
}
