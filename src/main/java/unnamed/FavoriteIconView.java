/*
 * Favorite tile that draws a page icon drawable centred over a rounded background mask. A theme
 * change sets the colour filter used on the icon, a style change sets the mask colour, and both
 * trigger a redraw. Each draw applies the filter, keeps the icon's bounds at a square of the icon
 * size set at construction, and then paints the background, the mask and the icon in that order.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.browser.operb.R;

public final class FavoriteIconView extends FavoriteItemView {
    public final Rect bounds;
    public final Drawable drawable;

    public int iconColor;
    public PorterDuffColorFilter colorFilter;

    public FavoriteIconView(Context context, int pageIcon, GridLayoutConfig config, FavoriteItemStyle style) {
        super(context, config, style);
        drawable = DrawableUtils2.loadDrawable(context, pageIcon);
        bounds = new Rect(0, 0, iconSize, iconSize);
        initLayout();
    }

    @Override
    public void applyStyle(FavoriteItemStyle style) {
        super.applyStyle(style);
        iconColor = style.tintColor.resolve(getContext());
        invalidate();
    }

    public void onAttachedChanged(boolean attached) {}

    @Override
    public void drawIcon(Canvas canvas, Rect bounds) {
        Drawable page = drawable;
        // mutate() keeps the colour filter from reaching other users of the same drawable state.
        page.mutate().setColorFilter(colorFilter);
        Rect pageBounds = page.getBounds();
        Rect pageFinalBounds = this.bounds;
        // Bounds are reset only when they differ, which avoids calling setBounds on every frame.
        if (!pageFinalBounds.equals(pageBounds)) {
            page.setBounds(pageFinalBounds);
        }

        drawBackground(canvas, bounds, 1f);

        maskProvider.getMask(bounds.width(), cornerRadius)
                .draw(canvas, bounds.left, bounds.top, iconColor, false);

        final int sc = canvas.save();
        // This centres the icon. Example: bounds 96 px wide at left 10 with a 48 px icon shift x
        // to 10 + (96 - 48) / 2 = 34.
        canvas.translate(
                bounds.left + (bounds.width() - pageFinalBounds.width()) / 2f,
                bounds.top + (bounds.height() - pageFinalBounds.height()) / 2f);
        page.draw(canvas);
        // Undoes the translate, so later drawing uses the original origin.
        canvas.restoreToCount(sc);
    }

    @Override
    public void onThemeChanged() {
        super.onThemeChanged();
        ColorStateList list = ThemeAttributes2.resolveColorStateList(
                getContext(), R.attr.favoriteItemIconColor, R.color.black_38);
        // SRC_IN paints only the icon's opaque pixels in the theme colour, which keeps its shape.
        colorFilter = new PorterDuffColorFilter(list.getDefaultColor(), PorterDuff.Mode.SRC_IN);
        invalidate();
    }

    public void onRecycle() {}
}
