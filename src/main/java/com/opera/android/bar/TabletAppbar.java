/*
 * Tablet appbar view whose background CardDrawable first draws an outer shadow across the whole
 * view. It then draws a card that grows from the omnibox container to the full view as progress
 * goes from 0 to 1. The card is either a filled and stroked rounded rectangle or, with withPanel
 * set, a rounded shadow clipped at its bottom so it joins a panel below. draw reads
 * omniboxContainer, so onFinishInflate must run before the first draw.
 */
package com.opera.android.bar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.browser.operb.R;

import unnamed.AppbarShadowRenderer;
import unnamed.ArrayUtils;
import unnamed.TabletThemeViewUpdater;
import unnamed.ThemeAttributes2;
import unnamed.ViewUtils;

public class TabletAppbar extends ConfigAwareFrameLayout {

    public static final int DEFAULT_STATE = 0;

    public final CardDrawable cardDrawable;

    public View omniboxContainer;

    public TabletAppbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        cardDrawable = new CardDrawable(getResources());
        // Unlike the phone appbar, the drawable is installed even in edit mode.
        setBackground(cardDrawable);
    }

    public final int getThemeColor(int attr) {
        return ThemeAttributes2.resolveColor(getContext(), attr, R.color.black);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        omniboxContainer = findViewById(R.id.omnibox_container);

        TabletThemeViewUpdater updater = new TabletThemeViewUpdater(this, 0);
        ViewUtils.applyTheme(this, updater);
        // Besides being passed to applyTheme, the updater is invoked once directly on this view.
        updater.update(this);
    }

    public final class CardDrawable extends Drawable {

        public final int shadowInset;
        public final int shadowInsetSmall;
        public final int shadowInsetMin;

        public final AppbarShadowRenderer renderer = new AppbarShadowRenderer();
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final RectF bounds = new RectF();
        /** Control expansion of this card */
        public float progress;
        public int fillColor, selectedStrokeColor, strokeColor,
                shadowColor, shadowColorExpanded, shadowColorCollapsed;
        /**
         * expanded picks the expanded shadow color and the tighter insets for the outer shadow.
         * selected swaps the stroke color of the card drawn without a panel.
         */
        public boolean expanded;
        public boolean selected;
        public boolean withPanel;
        public int panelShadowColor;
        public int panelShadowSize;
        public int panelShadowExtent;
        public int panelShadowOffset;
        /** The card's metrics as the toolbar lays the omnibox out (marginX 0x80000000: none). */
        public int marginX, paddingStart, paddingGap, inset;
        /** Whether the start buttons show in their compact or their expanded form. */
        public boolean compactShown, expandedShown;

        public CardDrawable(Resources resources) {
            // Three insets of 6, 2 and 1 dp: draw uses the 6 and 2 dp pair while collapsed and 0
            // with the 1 dp inset while expanded.
            shadowInset = ArrayUtils.dpToPixels(6, resources);
            shadowInsetSmall = ArrayUtils.dpToPixels(2, resources);
            shadowInsetMin = ArrayUtils.dpToPixels(1, resources);
        }

        @Override
        public void draw(Canvas canvas) {
            // The outer shadow always spans the full view, independent of progress.
            renderer.drawShadow(canvas, 0, 0, getWidth(), getHeight(),
                    expanded ? shadowColorExpanded : shadowColorCollapsed, shadowColor,
                    0, expanded ?  0 : shadowInset, expanded ? shadowInsetMin : shadowInsetSmall,
                    true);

            RectF bounds = this.bounds;
            // Same linear edge interpolation as the phone card: a container left of 24 at progress
            // 0.25 gives offsetLeft 18.
            int offsetLeft = (int) ((1 - progress) * omniboxContainer.getLeft());
            int offsetTop = (int) ((1 - progress) * omniboxContainer.getTop());
            int offsetRight = (int) (omniboxContainer.getRight()
                    + progress * (getWidth() - omniboxContainer.getRight()));
            int offsetBottom = (int) (omniboxContainer.getBottom()
                    + progress * (getHeight() - omniboxContainer.getBottom()));
            bounds.set(offsetLeft, offsetTop, offsetRight, offsetBottom);
            int cornerRadius = Math.round((1 - progress) * omniboxContainer.getHeight() / 2f);

            if (withPanel) {
                int save = canvas.save();
                // Grows the card by panelShadowExtent on every side so the panel shadow spills
                // past the interpolated bounds.
                bounds.bottom += panelShadowExtent;
                bounds.top -= panelShadowExtent;
                bounds.left -= panelShadowExtent;
                bounds.right += panelShadowExtent;
                // Clips at the grown bottom edge, then pushes the bottom down by cornerRadius. The
                // lower rounded corners fall outside the clip, so the card meets the panel with a
                // straight edge.
                canvas.clipRect(0, 0, getWidth(), bounds.bottom);
                bounds.bottom += cornerRadius;
                renderer.drawRoundedShadow(canvas, (int) bounds.left, (int) bounds.top,
                        (int) bounds.right, (int) bounds.bottom,
                        panelShadowColor, fillColor, cornerRadius,
                        panelShadowOffset, panelShadowSize);
                // Restores the clip, so the reduced clip does not affect drawing after this point.
                canvas.restoreToCount(save);
            } else {
                // Without a panel the card is drawn twice over the same bounds: a fill in
                // fillColor, then a stroke in the selected or normal stroke color.
                Paint paint = this.paint;
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(fillColor);
                canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
                paint.setColor(selected ? selectedStrokeColor : strokeColor);
                paint.setStyle(Paint.Style.STROKE);
                // The stroke width is 1 - progress in dp: 1 dp at progress 0, shrinking as the
                // card expands.
                paint.setStrokeWidth(ArrayUtils.dpToPixels(1 - progress, omniboxContainer.getResources()));
                canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
            }
        }

        /**
         * Alpha and color filters are ignored; the drawable always reports itself as translucent.
         */
        @Override
        public void setAlpha(int i) {

        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {

        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }

}
