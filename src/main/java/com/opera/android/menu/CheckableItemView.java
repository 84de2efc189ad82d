/*
 * Shows one menu row. bind copies the item's title, shows its icon when it has one, and hides the
 * checkmark unless the item is checked. The three child views are looked up in onFinishInflate, so
 * bind works only after inflation. Unlike views that wait for enableIcon, this row needs no opt-in
 * to show its icon.
 */
package com.opera.android.menu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuItemImpl;

import com.vellatec.R;

import unnamed.MenuItemView;

public class CheckableItemView extends LinearLayout implements MenuItemView {

    public ImageView check;
    public TextView title;
    public ImageView icon;

    public CheckableItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void bind(MenuItemImpl item) {
        title.setText(item.getTitle());
        Drawable icon = item.getIcon();
        if (icon != null) {
            this.icon.setImageDrawable(icon);
            this.icon.setVisibility(VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so an item without an icon takes no space for one.
            this.icon.setVisibility(GONE);
        }

        check.setVisibility(item.isChecked() ? VISIBLE : GONE);
    }

    @Override
    public final void enableIcon() {
        // The icon is always shown when the item has one.
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        icon = findViewById(R.id.icon);
        title = findViewById(R.id.title);
        check = findViewById(com.browser.operb.R.id.check);
    }
}
