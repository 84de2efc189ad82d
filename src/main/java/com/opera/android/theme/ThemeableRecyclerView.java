/*
 * RecyclerView that applies themed edge glow at construction: both constructors build theme
 * attributes from the view, its attribute set and the default style attribute, wrap them in an
 * edge glow themer and pass that to the shared theme utility.
 */
package com.opera.android.theme;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.ViewUtils;
import unnamed.ThemeAttributes;

public class ThemeableRecyclerView
extends RecyclerView {
    private int mDefStyleAttr;

    public ThemeableRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this._initThemeView(attributeSet);
    }

    public ThemeableRecyclerView(Context context, AttributeSet attributeSet, int n) {
        super(context, attributeSet, n);
        // Stored before initialization, which reads it; the two-argument constructor leaves it at
        // 0.
        this.mDefStyleAttr = n;
        this._initThemeView(attributeSet);
    }

    private void _initThemeView(AttributeSet attributeSet) {
        ThemeAttributes themeAttributes;
        if ((Object) this instanceof ScrollView || (Object) this instanceof AbsListView) {
        }
        ViewUtils.applyTheme(this, new EdgeGlowThemer(themeAttributes = new ThemeAttributes(this, attributeSet, this.mDefStyleAttr)));
    }
}
