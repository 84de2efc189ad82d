package unnamed;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.browser.operb.R;

/**
 * Side margins of a view on a wide screen: content is kept at most MAX_CONTENT_WIDTH_DP wide and
 * centred, the margin each side is filled with the style's background and edged with its line.
 */
public final class ReaderHeader {
    private static final float MAX_CONTENT_WIDTH_DP = 600f;

    /** Told on each measure whether side padding is applied. */
    public interface SidePaddingListener {
        void onSidePaddingChanged(boolean hasPadding);
    }

    /** Told on each measure whether side padding is applied. */
    public interface HeaderListener {
        void onMeasured(boolean hasPadding);
    }

    /** The theme attributes of the margin line colour and of the margin background. */
    public static final class Style {
        public final int lineColorAttr;
        public final int backgroundAttr;

        public Style(int lineColorAttr, int backgroundAttr) {
            this.lineColorAttr = lineColorAttr;
            this.backgroundAttr = backgroundAttr;
        }
    }

    public final View view;
    public Style style = new Style(R.attr.omniboxSuggestionsSideMarginLineColor, R.attr.omniboxSuggestionsSideMarginBackground);
    private final Paint paint = new Paint();
    private final int lineWidth;
    private int maxContentWidth;
    private int lineColor;
    private int backgroundColor;

    public ReaderHeader(View view) {
        this.view = view;
        this.lineWidth = Math.max(1, ArrayUtils.dpToPixels(1f, view.getResources()));
        update();
    }

    /** Reads the style's colours and the width limit again (after a theme or configuration change). */
    public final void update() {
        maxContentWidth = ArrayUtils.dpToPixels(MAX_CONTENT_WIDTH_DP, view.getResources());
        TypedArray a = view.getContext().obtainStyledAttributes(new int[] {style.lineColorAttr, style.backgroundAttr});
        lineColor = a.getColor(0, 0);
        backgroundColor = a.getColor(1, 0);
        a.recycle();
    }

    /** The margin each side for a view this wide; 0 when the content fits. */
    public final int getMargin(int width) {
        return Math.max(0, (width - maxContentWidth) / 2);
    }

    public final int computePadding(int width) {
        return getMargin(width);
    }

    public final int getSidePadding(int width) {
        return getMargin(width);
    }

    /** The margin each side at the view's current width. */
    public final int getOffset() {
        return getMargin(view.getWidth());
    }

    public final int getSize() {
        return getOffset();
    }

    public final int getHeight() {
        return getOffset();
    }

    public final void onAttachedToWindow() {
        update();
        view.requestLayout();
    }

    public final void onAttached() {
        onAttachedToWindow();
    }

    public final void attach() {
        onAttachedToWindow();
    }

    public final void onConfigurationChanged() {
        onAttachedToWindow();
        view.invalidate();
    }

    public final void onConfigChanged() {
        onConfigurationChanged();
    }

    public final void updateConfiguration() {
        onConfigurationChanged();
    }

    /** Fills both margins (in view coordinates, scrolled along) and draws their inner edges. */
    public final void drawMargins(Canvas canvas) {
        int width = view.getWidth();
        int margin = getMargin(width);
        if (margin <= 0) {
            return;
        }
        int left = view.getScrollX();
        int top = view.getScrollY();
        int bottom = top + view.getHeight();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(backgroundColor);
        canvas.drawRect(left, top, left + margin, bottom, paint);
        canvas.drawRect(left + width - margin, top, left + width, bottom, paint);
        paint.setColor(lineColor);
        canvas.drawRect(left + margin - lineWidth, top, left + margin, bottom, paint);
        canvas.drawRect(left + width - margin, top, left + width - margin + lineWidth, bottom, paint);
    }

    public final void drawHeader(Canvas canvas) {
        drawMargins(canvas);
    }

    public final void draw(Canvas canvas) {
        drawMargins(canvas);
    }
}
