package com.opera.android.custom_views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.core.graphics.drawable.DrawableCompat;

/** An action bar item whose icon is tinted with the theme's control colour. */
public class OperaActionMenuItemView extends ActionMenuItemView {
    public OperaActionMenuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Tints the icon with the control colour of themed's theme. */
    public void updateIcon(View themed) {
        Drawable icon = getItemData() != null ? getItemData().getIcon() : null;
        if (icon == null) return;
        TypedArray a = themed.getContext().obtainStyledAttributes(new int[]{android.R.attr.colorControlNormal});
        ColorStateList tint = a.getColorStateList(0);
        a.recycle();
        if (tint == null) return;
        icon = DrawableCompat.wrap(icon.mutate());
        DrawableCompat.setTintList(icon, tint);
        setIcon(icon);
    }
}
