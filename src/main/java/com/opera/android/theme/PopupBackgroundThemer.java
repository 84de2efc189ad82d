/*
 * Re-resolves a popup window's background drawable from a style attribute and a default style
 * whenever the theme is applied. The constructor stores both ids and registers this object as a
 * theme listener on the parent of the popup's content view. onThemeApplied then reads the first
 * entry of ViewFinder.popupBackgroundAttrs through obtainStyledAttributes and sets it as the
 * background while keeping the padding.
 */
package com.opera.android.theme;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;

import unnamed.DrawableUtils;
import unnamed.ThemedPopupWindow;
import unnamed.ViewFinder;
import unnamed.ViewUtils;

/**
 * Theme popup menu window backgrounds.
 */
public final class PopupBackgroundThemer implements ViewThemeModifier.ThemeListener
{
    public final int styleAttr;
    public final int defStyleRef;

    public PopupBackgroundThemer(ThemedPopupWindow popup, int styleAttr, int defStyleRef)
    {
        this.styleAttr = styleAttr;
        this.defStyleRef = defStyleRef;

        // The listener is attached to the content view's parent, not to the content view, so the
        // content view must already have a parent that is a View when this constructor runs.
        View contentView = (View) popup.getContentView().getParent();
        ViewThemeModifier.addListener(
                ViewUtils.getThemeHolder(contentView),
                contentView,
                this);
    }

    @Override
    public void onThemeApplied(View background)
    {
        // With a null AttributeSet, only the theme, styleAttr and defStyleRef supply the value.
        TypedArray a = background.getContext().obtainStyledAttributes(
                null, ViewFinder.popupBackgroundAttrs, styleAttr, defStyleRef);
        Drawable drawable = DrawableUtils.resolveDrawable(background.getContext(), a, 0);
        // Recycled right after index 0 is read, because a TypedArray must not be used once it is
        // recycled.
        a.recycle();

        ViewUtils.setBackgroundKeepPadding(background, drawable);
    }
}
