/*
 * Phone appbar view whose background ShadowDrawable morphs between a rounded pill hugging the
 * omnibox container and a full-size bar with square corners, driven by progress. onFinishInflate
 * looks up the omnibox container that draw measures against, so inflation must finish before the
 * first draw. The colors and the highlighted flag are public fields that draw reads on every pass.
 */
package com.opera.android.bar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.browser.operb.R;

import unnamed.AppbarShadowRenderer;
import unnamed.ArrayUtils;
import unnamed.CommonUtils;
import unnamed.ThemeAttributes2;
import unnamed.ThemeViewUpdater2;
import unnamed.ViewUtils;

public class PhoneAppbar extends ConfigAwareFrameLayout {

    public static final int DEFAULT_STATE = 0;

    public final ShadowDrawable shadowDrawable;

    public View omniboxContainer;

    public PhoneAppbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clears the will-not-draw flag so the view's own drawing pass runs.
        setWillNotDraw(false);
        shadowDrawable = new ShadowDrawable(getResources());
        // In edit mode the drawable is not installed, so editor previews show no background.
        if (!isInEditMode())
            setBackground(shadowDrawable);
    }

    public final int getThemeColor(int attr) {
        return ThemeAttributes2.resolveColor(getContext(), attr, R.color.black);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        omniboxContainer = findViewById(R.id.omnibox_container);

        ThemeViewUpdater2 updater = new ThemeViewUpdater2(this, 0);
        ViewUtils.applyThemeAndNotify(this, updater);
    }

    public final class ShadowDrawable extends Drawable {

        public final int oneDp;
        public final int shadowHeight;
        public final int floatingShadowHeight;
        public final AppbarShadowRenderer renderer = new AppbarShadowRenderer();
        /** The appbar the drawable belongs to, redrawn when the theme changes its colors. */
        public final PhoneAppbar owner = PhoneAppbar.this;

        /**
         * At 1 the shape fills the whole view with square corners; at 0 it matches the omnibox
         * container with corners of half its height.
         */
        public float progress = 1.f;
        public int floatingOnWallpaperBgColor;
        public int dockedBgColor;
        public int floatingShadowColor;
        public int dockedShadowColor;
        public int separatorColor;

        public boolean highlighted;

        public ShadowDrawable(Resources resources) {
            shadowHeight = resources.getDimensionPixelSize(R.dimen.toolbar_shadow_height);
            floatingShadowHeight = resources.getDimensionPixelSize(R.dimen.toolbar_floating_shadow_height);
            oneDp = ArrayUtils.dpToPixels(1, resources);
        }

        @Override
        public void draw(Canvas canvas) {
            if (!isVisible()) {
                return;
            }
            // Each edge moves linearly from the container's edge at progress 0 to the view's edge
            // at progress 1; a container top of 12 at progress 0.5 gives offsetTop 6.
            int offsetTop = (int) ((1 - progress) * omniboxContainer.getTop());
            int offsetLeft = (int) ((1 - progress) * omniboxContainer.getLeft());
            int offsetRight = (int) (omniboxContainer.getRight()
                    + progress * (getWidth() - omniboxContainer.getRight()));
            int offsetBottom = (int) (omniboxContainer.getBottom()
                    + progress * (getHeight() - omniboxContainer.getBottom()));
            // A 40 px tall container at progress 0.25 gives a radius of 0.75 * 40 / 2 = 15.
            int cornerRadius = Math.round((1 - progress) * omniboxContainer.getHeight() / 2f);

            int fillColor = CommonUtils.interpolateColor(progress, floatingOnWallpaperBgColor, dockedBgColor);

            // The stroke shrinks from floatingShadowHeight toward shadowHeight as progress rises;
            // heights of 4 and 10 at progress 0.5 give 4 + 6 * 0.5 = 7.
            int strokeWidth = Math.round(shadowHeight
                    + (floatingShadowHeight - shadowHeight) * (1 - progress));
            int strokeColor = CommonUtils.interpolateColor(progress, floatingShadowColor, dockedShadowColor);
            // A third of the stroke, rounded: a 7 px stroke gives an inset of 2.
            int shadowInset = Math.round(strokeWidth / 3f);

            // Highlighting takes effect only when the interpolated fill equals dockedBgColor
            // exactly. It then fills with separatorColor, draws no stroke and uses a one-dp inset.
            boolean isHighlighted = (fillColor == dockedBgColor) && highlighted;
            renderer.drawRoundedShadow(canvas, offsetLeft, offsetTop, offsetRight,
                    offsetBottom, isHighlighted ? separatorColor : fillColor, strokeColor, cornerRadius,
                    isHighlighted ? 0 : strokeWidth, isHighlighted ? oneDp : shadowInset);
        }

        /**
         * Alpha and color filters are ignored, so this background cannot be faded or tinted from
         * outside.
         */
        @Override
        public void setAlpha(int alpha) {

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
