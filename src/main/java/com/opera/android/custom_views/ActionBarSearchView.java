package com.opera.android.custom_views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

/** The search field of an action bar; its text and icons take the theme's colours. */
public class ActionBarSearchView extends SearchView {
    public ActionBarSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Colours the view's text, hint and icons for the current theme. */
    public static void onThemeChanged(ActionBarSearchView view, View themed) {
        Context context = themed.getContext();
        TypedArray a = context.obtainStyledAttributes(new int[]{
                android.R.attr.textColorPrimary, android.R.attr.textColorHint, android.R.attr.colorControlNormal});
        ColorStateList text = a.getColorStateList(0);
        ColorStateList hint = a.getColorStateList(1);
        ColorStateList icons = a.getColorStateList(2);
        a.recycle();
        TextView field = view.findViewById(androidx.appcompat.R.id.search_src_text);
        if (field != null) {
            if (text != null) field.setTextColor(text);
            if (hint != null) field.setHintTextColor(hint);
        }
        if (icons != null) {
            int[] iconIds = {androidx.appcompat.R.id.search_button, androidx.appcompat.R.id.search_close_btn,
                    androidx.appcompat.R.id.search_mag_icon, androidx.appcompat.R.id.search_voice_btn};
            for (int id : iconIds) {
                ImageView icon = view.findViewById(id);
                if (icon != null) {
                    icon.setImageTintList(icons);
                }
            }
        }
    }
}
