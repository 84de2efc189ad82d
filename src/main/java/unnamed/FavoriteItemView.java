package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

/**
 * A favorite's cell in a grid: its icon square, which the subclass draws (drawIcon) over the
 * shadow drawBackground puts under it, and its title under the icon. Sizes come from the grid's
 * GridLayoutConfig, the icon tint from the FavoriteItemStyle.
 */
public abstract class FavoriteItemView extends View {
    public final GridLayoutConfig config;
    public final MaskProvider maskProvider;
    public final int iconSize;
    /** The shape icons are cut to, as MaskProvider.getMask takes it. */
    public final int cornerRadius;
    public final int shadowOffset;
    public final TextPaint titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final Rect iconRect = new Rect();
    public FavoriteItemStyle style;
    public CharSequence text = "";
    public boolean titleHidden;
    /** Set while attached to a window; a bind asked for meanwhile waits in pendingBind. */
    public boolean attached;
    public Runnable pendingBind;
    /** Set by the adapter while it animates the view (drag and drop). */
    public boolean animating;
    /** A theme or style change made while detached, to apply once drawn again. */
    public boolean pendingUpdate;

    public FavoriteItemView(Context context, GridLayoutConfig config, FavoriteItemStyle style) {
        super(context);
        this.config = config;
        this.style = style;
        this.maskProvider = (MaskProvider) context.getSystemService(MaskProvider.SERVICE_NAME);
        this.iconSize = config.iconSize;
        this.cornerRadius = config.iconShape;
        this.shadowOffset = Math.round(context.getResources().getDisplayMetrics().density);
        titlePaint.setTextSize(config.titleSize);
        titlePaint.setTextAlign(Paint.Align.CENTER);
    }

    /** The icon square, drawn into rect (iconSize wide, at the top of the cell). */
    public abstract void drawIcon(Canvas canvas, Rect rect);

    public void updateTitle() {
    }

    public void loadThumbnail(boolean force) {
    }

    public void refreshIcon(boolean showUrl) {
    }

    /** Takes the style's tint; subclasses recolour what they draw with it. */
    public void applyStyle(FavoriteItemStyle style) {
        this.style = style;
        if (attached) invalidate(); else pendingUpdate = true;
    }

    /** Reads the theme's colours again (the title's); subclasses add their own. */
    public void onThemeChanged() {
        titlePaint.setColor(ThemeAttributes2.resolveColor(getContext(), android.R.attr.textColorPrimary, com.browser.operb.R.color.black));
        if (attached) invalidate(); else pendingUpdate = true;
    }

    /** Sets up the cell once the subclass has its state: style and theme colours, then the title. */
    public final void initLayout() {
        applyStyle(style);
        onThemeChanged();
        updateTitle();
        requestLayout();
    }

    public final void setText(CharSequence text) {
        this.text = text == null ? "" : text;
        invalidate();
    }

    /** The size thumbnails are loaded at: the icon's. */
    public final int getThumbnailSize() {
        return iconSize;
    }

    public final boolean hasPendingUpdate() {
        return pendingUpdate;
    }

    public final void applyPendingUpdate() {
        pendingUpdate = false;
        invalidate();
    }

    /** Puts the icon's soft shadow under rect, alpha fading it (0 to 1). */
    public final void drawBackground(Canvas canvas, Rect rect, float alpha) {
        if (maskProvider == null || alpha <= 0f) return;
        int shadow = Color.argb(Math.round(0x24 * alpha), 0, 0, 0);
        maskProvider.getMask(rect.width(), cornerRadius).draw(canvas, rect.left, rect.top + shadowOffset, shadow, true);
    }

    /** Ends the adapter's animation of the view: back to its own size and opacity. */
    public final void resetAnimation() {
        animate().cancel();
        setScaleX(1f);
        setScaleY(1f);
        setAlpha(1f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetricsInt metrics = titlePaint.getFontMetricsInt();
        int height = iconSize + shadowOffset * 4 + (metrics.descent - metrics.ascent);
        setMeasuredDimension(resolveSize(iconSize, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int left = (getWidth() - iconSize) / 2;
        iconRect.set(left, 0, left + iconSize, iconSize);
        drawIcon(canvas, iconRect);
        if (text.length() > 0) {
            CharSequence shown = TextUtils.ellipsize(text, titlePaint, getWidth(), TextUtils.TruncateAt.END);
            float baseline = iconSize + shadowOffset * 4 - titlePaint.getFontMetricsInt().ascent;
            canvas.drawText(shown, 0, shown.length(), getWidth() / 2f, baseline, titlePaint);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        if (pendingUpdate) applyPendingUpdate();
        Runnable bind = pendingBind;
        pendingBind = null;
        if (bind != null) bind.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }
}
