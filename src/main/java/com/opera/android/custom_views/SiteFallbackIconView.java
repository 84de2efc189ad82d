/*
 * A view that draws a site's fallback icon in one of three ways, checked in order. First comes a
 * cached TextAvatarDrawable if one is set, then a plain rectangle in the fallback icon's colour,
 * then a TextAvatarDrawable built on the first draw from that colour and iconSource. Padding comes
 * from optional attributes and is reapplied when StyleHelper reports a style change.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import unnamed.BitmapFactoryHelper;
import unnamed.FallbackIcon;
import unnamed.LayoutDirectionUtil;
import unnamed.AvatarLabel;
import unnamed.StyleHelper;
import unnamed.TextAvatarDrawable;

/**
 * Draws site's fallback icon.
 */
public class SiteFallbackIconView extends View implements StyleHelper.StyleHelperListener {

    /**
     * Paint for the plain color fill.
     */
    public static final Paint fallbackPaint;

    static {
        // All instances share one paint; its colour is set right before each rectangle is drawn.
        fallbackPaint = new Paint();
        fallbackPaint.setAntiAlias(true);
    }

    public FallbackIcon fallbackIcon;
    public TextAvatarDrawable iconDrawable;
    public TextAvatarDrawable cachedDrawable;
    public boolean cacheEnabled;
    /**
     * When false, the plain rectangle fill is drawn instead of the avatar drawable.
     */
    public boolean useIconImage = true;
    public AvatarLabel iconSource;
    public final StyleHelper styleHelper;
    public final LayoutDirectionUtil.PaddingState iconStyle;

    public SiteFallbackIconView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        styleHelper = new StyleHelper(this, this, attrs);
        iconStyle = LayoutDirectionUtil.PaddingState.fromAttributes(context, attrs);
        if (iconStyle != null) {
            iconStyle.applyPadding(this);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // A cached drawable takes priority and is drawn even when fallbackIcon is null.
        if (cachedDrawable != null) {
            cachedDrawable.draw(canvas);
            return;
        }
        if (fallbackIcon == null) {
            return;
        }
        if (!useIconImage) {
            fallbackPaint.setColor(fallbackIcon.color);
            // The rectangle covers the content area inside the padding.
            canvas.drawRect(getPaddingLeft(), getPaddingTop(),
                    getWidth() - getPaddingRight(), getHeight() - getPaddingBottom(), fallbackPaint);
        } else {
            if (iconDrawable == null) {
                // Built with the size the view has at this draw, then reused on later draws as
                // long as the field stays set.
                iconDrawable = new TextAvatarDrawable(getContext(), getWidth(), getHeight(), true, fallbackIcon.color, iconSource);
                // With caching on, the avatar is painted once into an ARGB_8888 bitmap of the
                // drawable's size; if the bitmap cannot be created, the drawable is left without
                // one.
                if (cacheEnabled && iconDrawable.bitmap == null) {
                    // Pre-render the avatar into a bitmap.
                    iconDrawable.bitmap = BitmapFactoryHelper.createBitmap(iconDrawable.width, iconDrawable.height, Bitmap.Config.ARGB_8888);
                    if (iconDrawable.bitmap != null) {
                        iconDrawable.drawContent(new Canvas(iconDrawable.bitmap));
                    }
                }
            }
            iconDrawable.draw(canvas);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // For example, with width 120 and an UNSPECIFIED height the view measures 120 by 120; a
        // width of zero falls back to the default measure.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED && width > 0) {
            // Be a square if we've been given no height request.
            setMeasuredDimension(width, width);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public final StyleHelper getStyleHelper() {
        return styleHelper;
    }

    @Override
    public final void onStyleChanged(int direction) {
        // Padding is reapplied so it follows the new layout direction (start and end swap sides).
        if (iconStyle != null) {
            iconStyle.applyPadding(this);
        }
    }

}
