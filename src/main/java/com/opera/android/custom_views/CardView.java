/*
 * Frame layout card that draws, in order, a tinted background, an optional overlay, its children,
 * and an optional edge drawable with an edge overlay on top. When an attribute names a child, a
 * global layout listener tracks that child's rectangle, and the background is split at the child's
 * bottom. Above that line a copy of the background tinted with cardColor is drawn; below it the
 * original is drawn. Padding set from outside is stored as insets over a base padding in
 * CardPaddingHelper, and the same insets shrink the hit rectangle. Two TintHelpers recolor the
 * drawables when the view's state or configuration changes.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import com.browser.operb.R;

import unnamed.DrawableUtils;
import unnamed.FaqItemStyleable;
import unnamed.TintHelper;
import unnamed.ViewCompatUtils;

public class CardView extends LayoutDirectionFrameLayout {
    public final TintHelper backgroundTint;
    public final int childId;
    public final Drawable edgeDrawable;
    public final Drawable edgeOverlay;
    public final CardPaddingHelper paddingHelper;
    public final TintHelper foregroundTint;
    public Drawable backgroundDrawable;
    public ClippedLayerDrawable backgroundLayer;
    /**
     * The color the alternate background layer is tinted with, using PorterDuff.Mode.MULTIPLY.
     */
    public int cardColor;
    public View contentView;
    public ChildBoundsListener boundsListener;
    public Drawable overlayDrawable;

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.cardViewStyle);

        backgroundTint = new TintHelper(this, 2, PorterDuff.Mode.MULTIPLY);
        foregroundTint = new TintHelper(this, 1, PorterDuff.Mode.MULTIPLY);
        TypedArray a = context.obtainStyledAttributes(attrs, FaqItemStyleable.CARD_VIEW_ATTRS,
                R.attr.cardViewStyle, 0);
        backgroundTint.loadAttributes(a, 2);
        overlayDrawable = DrawableUtils.resolveDrawable(context, a, 6);
        invalidate();
        // onDraw runs only when there is an overlay to paint.
        setWillNotDraw(overlayDrawable == null);

        childId = a.getResourceId(18, -1);
        cardColor = a.getColor(17, 0);
        edgeDrawable = DrawableUtils.resolveDrawable(context, a, 9);
        edgeOverlay = DrawableUtils.resolveDrawable(context, a, 10);
        foregroundTint.loadAttributes(a, 8);

        // An edge drawable replaces the background with plain white and takes over the edge's
        // padding. paddingHelper is still null at this point, so setPadding applies the padding
        // directly.
        if (edgeDrawable != null) {
            GradientDrawable background = new GradientDrawable();
            background.setShape(GradientDrawable.RECTANGLE);
            background.setColor(Color.WHITE);
            setBackground(background);

            Rect padding = new Rect();
            if (edgeDrawable.getPadding(padding)) {
                setPadding(padding.left, padding.top, padding.right, padding.bottom);
            }
        }
        a.recycle();

        // The helper's padding callback goes to applyRawPadding, which skips this class's
        // setPadding so the helper does not call back into itself.
        paddingHelper = new CardPaddingHelper(this, attrs, (left, top, right, bottom) -> applyRawPadding(this, left, top, right, bottom));
        // Applied again here because a background set during the super constructor saw cardColor
        // while it was still 0.
        applyBackgroundTint();
    }

    /** Sets the view's own padding, bypassing the padding helper. */
    public static void applyRawPadding(CardView view, int left, int top, int right, int bottom) {
        view.superSetPadding(left, top, right, bottom);
    }

    public final void applyBackgroundTint() {
        if (backgroundLayer != null) {
            // Multiply tints only the alternate copy; the original layer keeps its colors.
            PorterDuffColorFilter filter = new PorterDuffColorFilter(cardColor, PorterDuff.Mode.MULTIPLY);
            backgroundLayer.alternateDrawable.setColorFilter(filter);
            invalidate();
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Relies on onFinishInflate having created the listener; a card with no child id registers
        // nothing.
        if (boundsListener != null) {
            getViewTreeObserver().addOnGlobalLayoutListener(boundsListener);
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        backgroundTint.updateFromTheme();
        foregroundTint.refresh();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (boundsListener != null) {
            getViewTreeObserver().removeOnGlobalLayoutListener(boundsListener);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (overlayDrawable != null) {
            // Runs before the children are drawn, so the overlay sits above the background and
            // below the content.
            backgroundTint.applyTint(1, overlayDrawable, backgroundTint.view.getDrawableState());
            overlayDrawable.setBounds(0, 0, getWidth(), getHeight());
            overlayDrawable.draw(canvas);
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        if (childId != -1) {
            // A child id that matches no descendant makes inflation fail, with the id in the
            // message.
            contentView = findViewById(childId);
            if (contentView != null) {
                boundsListener = new ChildBoundsListener();
            } else {
                throw new IllegalStateException("Child with id " + childId + " not found");
            }
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        // Apply the tint to the background drawable.
        if (backgroundDrawable != null) {
            // The tint is applied on every draw using the current drawable state, before
            // super.draw paints the background.
            backgroundTint.applyTint(0, backgroundDrawable, backgroundTint.view.getDrawableState());
        }

        if (boundsListener != null) {
            if (isInEditMode()) {
                // In edit mode the listener is called directly on every draw.
                boundsListener.onGlobalLayout();
            }
            // Requires a background, since backgroundLayer is null without one. The area above the
            // child's bottom edge gets the alternate copy.
            backgroundLayer.clipTop = boundsListener.lastRect.bottom;
        }

        super.draw(canvas);

        // The edge layers draw after super.draw, so they sit over the children. edgeOverlay is
        // drawn only when edgeDrawable exists.
        if (edgeDrawable == null) return;
        foregroundTint.apply(edgeDrawable);
        edgeDrawable.setBounds(0, 0, getWidth(), getHeight());
        edgeDrawable.draw(canvas);

        if (edgeOverlay == null) return;
        edgeOverlay.setBounds(0, 0, getWidth(), getHeight());
        edgeOverlay.draw(canvas);
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        backgroundTint.refresh();
        foregroundTint.refresh();
    }

    @Override
    public final void getHitRect(Rect outRect) {
        super.getHitRect(outRect);
        // Shrinks the touch bounds by the helper's insets: with a left inset of 12, taps in the
        // leftmost 12 px miss the card.
        Rect insets = paddingHelper.insets;
        outRect.left += insets.left;
        outRect.top += insets.top;
        outRect.right -= insets.right;
        outRect.bottom -= insets.bottom;
    }

    @Override
    public final void setBackground(Drawable background) {
        backgroundDrawable = background;
        backgroundLayer = backgroundDrawable == null ? null :
                new ClippedLayerDrawable(getResources(), backgroundDrawable);
        super.setBackground(backgroundLayer);
        applyBackgroundTint();
    }

    @Override
    public final void setPadding(final int left, final int top, final int right, final int bottom) {
        // During construction the helper is null, so padding goes straight to the view.
        if (paddingHelper == null) {
            super.setPadding(left, top, right, bottom);
        } else {
            Rect basePadding = paddingHelper.basePadding;
            // Padding is stored as the amount above the base padding: a base left of 8 and a
            // requested 20 give an inset of 12.
            paddingHelper.insets.set(left - basePadding.left, top - basePadding.top,
                    right - basePadding.right, bottom - basePadding.bottom);
            paddingHelper.update();
        }
    }

    public static final class ClippedLayerDrawable extends LayerDrawable {
        public final Drawable alternateDrawable;
        public int clipTop;

        public ClippedLayerDrawable(Resources res, Drawable drawable) {
            super(new Drawable[]{drawable});
            // A separate mutated copy made from the constant state, so its color filter leaves the
            // original untouched.
            alternateDrawable = drawable.getConstantState().newDrawable(res).mutate();
        }

        @Override
        public final void draw(Canvas canvas) {
            // A clipTop of zero means no split, so the layer draws once as usual.
            if (clipTop == 0) {
                super.draw(canvas);
            } else {
                // The original is drawn from clipTop down; the alternate copy fills the band from
                // 0 to clipTop.
                Rect bounds = getBounds();
                canvas.save();
                canvas.clipRect(bounds.left, clipTop, bounds.right, bounds.bottom);
                super.draw(canvas);
                canvas.restore();

                alternateDrawable.setBounds(getBounds());
                canvas.save();
                canvas.clipRect(bounds.left, 0, bounds.right, clipTop);
                alternateDrawable.draw(canvas);
                canvas.restore();
            }
        }

        @Override
        public final void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);

            // Keeps the copy the same size as the layer.
            alternateDrawable.setBounds(bounds);
        }
    }

    public final class ChildBoundsListener implements ViewTreeObserver.OnGlobalLayoutListener {
        public final Rect lastRect = new Rect();
        public final Rect currentRect = new Rect();

        @Override
        public final void onGlobalLayout() {
            if (ViewCompatUtils.impl.isLaidOut(contentView)) {
                Rect current = currentRect;
                contentView.getDrawingRect(current);
                // Converts the child's rectangle into card coordinates. The card is invalidated
                // only when the rectangle has changed, so it redraws only when the child moves.
                offsetDescendantRectToMyCoords(contentView, current);
                if (!current.equals(lastRect)) {
                    lastRect.set(current);
                    invalidate();
                }
            }
        }
    }

    /**
     * Gives the static padding callback access to super.setPadding.
     */
    private void superSetPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
    }
}
