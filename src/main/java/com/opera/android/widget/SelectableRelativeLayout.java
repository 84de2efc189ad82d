package com.opera.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.browser.operb.R;

import unnamed.ThemeApplier;
import unnamed.ThemeAttributes2;
import unnamed.ViewUtils;

/**
 * A list row that shows its selected state as a tinted overlay (the theme's listSelectionColor)
 * while selection is enabled, and can be dimmed when it cannot be chosen.
 */
public class SelectableRelativeLayout extends RelativeLayout {

    public static final int STYLE_DEFAULT = 0;
    private static final float DIMMED_ALPHA = 0.38f;

    public int selectionColor;
    public boolean showSelection;

    public SelectableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        selectionColor = ThemeAttributes2.resolveColor(
                context, R.attr.listSelectionColor, R.color.missing_attribute);
        // Case 10 re-reads the selection colour on every theme change.
        ViewUtils.applyTheme(this, new ThemeApplier(this, 10));
    }

    public final void setSelectable(boolean selectable) {
        if (showSelection == selectable) return;
        showSelection = selectable;
        invalidate();
    }

    public final void setDimmed(boolean dimmed) {
        setAlpha(dimmed ? DIMMED_ALPHA : 1f);
    }

    @Override
    public void setSelected(boolean selected) {
        boolean changed = selected != isSelected();
        super.setSelected(selected);
        if (changed && showSelection) invalidate();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (showSelection && isSelected()) canvas.drawColor(selectionColor);
    }
}
