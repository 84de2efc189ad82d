/*
 * A LinearLayout base for bottom bars that slide by vertical translation, report how much room
 * they take and, when EDGE_LINE_ENABLED, paint a thin edge line. Heights come from the translation
 * bar child found in onFinishInflate plus the theme's bottomBarHeight, and subclasses add their
 * own base height by overriding getTotalHeight. visibilityUpdater matches visibility to the hidden
 * flag and the current offset. Touches that start outside the translation bar go to a gesture
 * helper.
 */
package com.opera.android.bar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.browser.operb.R;

import unnamed.ArrayUtils;
import unnamed.GestureHelper2;
import unnamed.SystemUtils;
import unnamed.ThemeApplier;
import unnamed.ThemeAttributes2;
import unnamed.ViewUtils;

/**
 * Base class for all bars that live at the bottom of the window.
 */
public class BottomBar extends LinearLayout implements unnamed.BottomBarHost {
    public static final boolean EDGE_LINE_ENABLED = SystemUtils.isArcDevice();
    /**
     * Set on each ACTION_DOWN and cleared on up or cancel; while it is true, touch events also go
     * to gestureDetector.
     */
    public boolean touchInterceptActive;
    public View translationBar;
    public View translationBarDecoration;
    /** The bar's menu button, the anchor of the page menu (BottomBarTablet). */
    public View menuButton;
    public boolean hidden;
    public final GestureHelper2 gestureDetector = new GestureHelper2(getContext());
    public final Paint edgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Makes the bar VISIBLE only while hidden is true and the offset is below the total height,
     * e.g. total 57 with offset 57 gives INVISIBLE; it returns early when nothing changes, which
     * skips a layout pass.
     */
    public final Runnable visibilityUpdater = new Runnable() {
        @Override
        public final void run() {
            int visibility =
                    hidden && getTranslationOffset() < getTotalHeight() ? View.VISIBLE : View.INVISIBLE;
            if (getVisibility() == visibility) {
                return;
            }
            setVisibility(visibility);
            requestLayout();
        }
    };

    public final int edgeLineThickness;
    public final int shadowHeight;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        if (EDGE_LINE_ENABLED) {
            // ViewGroups skip drawing by default; this turns drawing on so the draw override
            // paints the edge line.
            setWillNotDraw(false);
            edgeLineThickness =
                    getResources().getDimensionPixelSize(R.dimen.navigation_panel_edge_line_thickness);
            ThemeApplier themeApplier = new ThemeApplier(this, 0);
            ViewUtils.applyTheme(this, themeApplier);
            themeApplier.apply(this);
        } else {
            edgeLineThickness = 0;
        }
        shadowHeight = getResources().getDimensionPixelSize(R.dimen.toolbar_shadow_height);
        // hidden starts false, so a new bar is INVISIBLE until visibilityUpdater runs with hidden
        // set.
        setVisibility(hidden ? View.VISIBLE : View.INVISIBLE);
    }

    public int getTotalHeight() {
        return getBarHeight();
    }

    int getBaseHeight() {
        return 0;
    }

    @Nullable
    public View getContentView() {
        return null;
    }

    public int getTranslationOffset() {
        return (int) getTranslationY();
    }

    /** The room the bar takes at the bottom of the window now: its height less what is slid out of view. */
    public int getBottomInset() {
        // Example: total 60 and offset 20 give 40; an offset of 80 would give -20 and is clamped
        // to 0.
        return Math.max(0, getTotalHeight() - getTranslationOffset());
    }

    /** How much of the bar shows now; none while it is not visible. */
    public int getVisibleHeight() {
        return getVisibility() == View.VISIBLE ? getBottomInset() : 0;
    }

    // The edge line is drawn at the right edge in RTL layouts and at the left edge otherwise.
    @Override
    public final void draw(@NonNull Canvas canvas) {
        super.draw(canvas);
        if (!EDGE_LINE_ENABLED) {
            return;
        }

        boolean isRTLLayout = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        // Example: width 400 and thickness 2 give x from 398 to 400 in RTL and from 0 to 2
        // otherwise; the line starts at shadowHeight, below the shadow.
        int startLeft = isRTLLayout ? getWidth() - edgeLineThickness : 0;
        int startRight = startLeft + edgeLineThickness;
        int top = shadowHeight;

        canvas.drawRect(startLeft, top, startRight, getHeight(),
                edgePaint);
    }


    /**
     * Needs onFinishInflate to have set translationBar. Returns 0 while that bar is not visible,
     * and otherwise the theme's bottomBarHeight plus 1dp in pixels, e.g. 48px + 3px = 51px at
     * density 3.
     */
    public final int getBarHeight() {
        if (translationBar.getVisibility() != View.VISIBLE) {
            return 0;
        }
        int bottomBarHeight =
                ThemeAttributes2.resolveDimensionPixelSize(getContext(), R.attr.bottomBarHeight, 0);
        return bottomBarHeight + ArrayUtils.dpToPixels(1.0f, getResources());
    }

    public void setBarTranslation(int offset) {
        setTranslationY(offset);
    }

    @CallSuper
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        translationBar = findViewById(R.id.translation_bar);
        translationBarDecoration = findViewById(R.id.translation_bar_decoration);
        menuButton = findViewById(R.id.bottom_navigation_bar_bottom_menu_button);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // A gesture is claimed when the translation bar is not showing or the touch starts
            // below its bottom edge, so touches on the translation bar stay with its children.
            touchInterceptActive = translationBar.getVisibility() != View.VISIBLE
                    || ev.getY() > translationBar.getBottom();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP
                || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            touchInterceptActive = false;
        }
        // Returning true once the gesture helper consumes an event takes the rest of that gesture
        // away from the children.
        return (touchInterceptActive && gestureDetector.handleTouch(ev))
                || super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent e) {
        boolean r = super.onTouchEvent(e);
        if (touchInterceptActive) {
            // Also feeds the gesture helper, and reports handled if either it or the default
            // handling used the event.
            r |= gestureDetector.handleTouch(e);
        }
        return r;
    }
}
