package com.opera.android.browser.passwordmanager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuItemImpl;

import com.browser.operb.R;
import com.opera.android.custom_views.LayoutDirectionLinearLayout;

import unnamed.MenuItemView;

/**
 * Menu row for the password generation message. bind only sets the title from the menu item; the
 * row has no icon to enable.
 */
public class PasswordGenerationMessageView extends LayoutDirectionLinearLayout implements MenuItemView {
    public PasswordGenerationMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void bind(MenuItemImpl menuItem) {
        TextView titleView = findViewById(R.id.custom_menu_item_title);
        titleView.setText(menuItem.getTitle());
    }

    @Override
    public final void enableIcon() {}
}
