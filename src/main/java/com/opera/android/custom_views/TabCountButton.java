package com.opera.android.custom_views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.opera.android.browser.Tab;
import com.opera.android.browser.TabManager;

/**
 * The tab gallery button: its image with the number of open tabs drawn in its middle, in the text
 * colour for the button's state.
 */
public class TabCountButton extends StylingImageButton {
    public ColorStateList textColors;
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int count;

    public TabCountButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                getResources().getDisplayMetrics()));
        textPaint.setFakeBoldText(true);
    }

    public void setCount(int count) {
        if (this.count == count) return;
        this.count = count;
        setContentDescription(String.valueOf(count));
        invalidate();
    }

    /** Picks the text colour for the current state. */
    public void updateTextColor() {
        if (textColors != null) {
            textPaint.setColor(textColors.getColorForState(getDrawableState(), textColors.getDefaultColor()));
        }
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        if (textPaint != null) {
            updateTextColor();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count <= 0) return;
        String text = count > 99 ? "99+" : String.valueOf(count);
        float x = getWidth() / 2f;
        float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(text, x, y, textPaint);
    }

    /**
     * Keeps a button's count equal to the number of tabs of the active tab's kind (private or
     * not).
     */
    public static final class Updater implements TabManager.Listener {
        public final TabManager tabManager;
        public final TabCountButton button;

        public Updater(TabManager tabManager, TabCountButton button) {
            this.tabManager = tabManager;
            this.button = button;
            tabManager.addListener(this);
            update();
        }

        public void update() {
            Tab active = tabManager.activeTab;
            boolean secure = active != null && active.isIncognito();
            button.setCount(tabManager.getTabCount(secure));
        }

        @Override
        public void onTabSwitched(Tab oldTab, Tab newTab) {
            update();
        }

        @Override
        public void onTabCountChanged(int tabCount, int privateTabCount) {
            update();
        }
    }
}
