/*
 * A Material chip whose text colour follows its selected state, using the theme's primary text
 * colours when selected and secondary ones otherwise. The colour is set once at construction, set
 * again through the listener given to ViewUtils.applyTheme whenever a theme is applied, and
 * updated on every real change of selection.
 */
package com.opera.android.startpage.layout.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.chip.Chip;
import com.opera.android.theme.ViewThemeModifier;

import unnamed.ThemeColors;
import unnamed.ViewUtils;

public class NewsCategoryView extends Chip {
    public static final int CLASS_INIT;

    static {
        CLASS_INIT = 0;
    }

    public NewsCategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateTextColor();
        ViewUtils.applyTheme(this, new ViewThemeModifier.ThemeListener() {
            @Override
            public final void onThemeApplied(View view) {
                int i = NewsCategoryView.CLASS_INIT;
                NewsCategoryView.this.updateTextColor();
            }
        });
    }

    public final void updateTextColor() {
        if (isSelected()) {
            setTextColor(ThemeColors.getTextPrimaryColors(getContext()));
        } else {
            setTextColor(ThemeColors.getTextSecondaryColors(getContext()));
        }
    }

    @Override
    public final void setSelected(boolean selected) {
        // Acts only on a real change, so a call that passes the current state skips the invalidate
        // and the colour lookup. super.setSelected must run before updateTextColor, because
        // updateTextColor reads isSelected().
        if (selected != isSelected()) {
            invalidate();
            super.setSelected(selected);
            updateTextColor();
        }
    }
}
