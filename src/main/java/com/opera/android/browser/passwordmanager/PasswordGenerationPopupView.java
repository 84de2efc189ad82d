/*
 * Shows a popup menu, anchored in the page content, that offers a generated password. Native code
 * creates the view with a handle, then positions it and supplies the password through update,
 * shows and hides it, and finally destroys it. populateMenu builds a password row with id 0 when a
 * password is set, plus a message row with id 1. Selecting the password row passes the handle to
 * N.MBk$J_UY and dismissal passes it to N.MyFetNYO; both calls are skipped once destroy has zeroed
 * the handle.
 */
package com.opera.android.browser.passwordmanager;

import J.N;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.menu.MenuItemImpl;

import com.browser.operb.R;
import com.opera.android.ContextMenuPopupHelper;
import com.opera.android.browser.chromium.ChromiumContent;

import org.chromium.base.annotations.CalledByNative;

import unnamed.ContentPopupView;
import unnamed.MenuPopupHelper;
import unnamed.TabMenuSource;

public class PasswordGenerationPopupView extends ContentPopupView
{
    public String password;
    public long nativeHandle;

    @CalledByNative
    public static PasswordGenerationPopupView create(long nativePasswordGenerationPopupView, ChromiumContent content) {
        // Returns null, so that no popup exists, until the content's primary frame is done.
        if (!content.primaryFrameDone)
            return null;

        return new PasswordGenerationPopupView(nativePasswordGenerationPopupView, content);
    }

    @Override
    @CalledByNative
    public void show() {
        super.show();
    }

    @CalledByNative
    public void hide() {
        if (menuHelper != null) {
            ContextMenuPopupHelper tmp = menuHelper;
            // Cleared before dismissing, so a hide that is reached again during the dismissal
            // finds nothing left to dismiss.
            menuHelper = null;
            tmp.dismissIfShowing();
        }

        // The content view must still have a parent here, because removeView is called on that
        // parent.
        if (contentView != null) {
            ((ViewGroup)contentView.getParent()).removeView(contentView);
            contentView = null;
        }
    }

    @CalledByNative
    public final void update(int left, int top, int width, int height, String password) {
        setAnchorRect(left, top, width, height);
        // Stored before finishUpdate for populateMenu to read; a null password leaves out the
        // password row.
        this.password = password;

        finishUpdate();
    }

    public PasswordGenerationPopupView(long nativeHandle, ChromiumContent content) {
        super(content);
        this.nativeHandle = nativeHandle;
    }

    @Override
    public final ContentPopupView.MenuHandler createMenuHandler() {
        return new GeneratorMenuHandler();
    }

    @Override
    public final void populateMenu(ContextThemeWrapper wrap, TabMenuSource.Items contextMenu) {
        if (password != null) {
            MenuItemImpl passwordItem = contextMenu.add(0, 0, 0, password);
            passwordItem.setIcon(R.drawable.ic_material_padlock);
            passwordItem.setActionView(R.layout.autofill_password_generation_password_menu_item);
        }

        contextMenu.add(0, 1, 0, wrap.getResources().getString(R.string.autofill_password_generation_message, wrap.getString(R.string.app_name_title))).setActionView(R.layout.autofill_password_generation_message_menu_item);
    }

    @Override
    public final boolean onItemSelected(int itemId) {
        switch (itemId) {
            case 0:
                if (nativeHandle != 0) N.MBk$J_UY(nativeHandle);
                // Id 0 is consumed here; the message row with id 1, and any other id, returns
                // false.
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void onDismissed() {
        if (nativeHandle != 0) N.MyFetNYO(nativeHandle);
    }

    @CalledByNative
    public final void destroy() {
        // Zeroed handle. onItemSelected and onDismissed check this field and make no native call
        // after destroy.
        nativeHandle = 0;
    }

    public final class GeneratorMenuHandler extends ContentPopupView.MenuHandler {
        public GeneratorMenuHandler() {
            super();
        }

        @Override
        public final int getMenuStyleAttr() {
            return R.attr.passwordGeneratorMenuStyle;
        }

        @Override
        public final void showMenu(TabMenuSource tabMenuSource, View anchor) {
            super.showMenu(tabMenuSource, anchor);
            // When N.MphJ2uhp() returns false, the popup dims what lies behind it; a popup that is
            // already showing is updated at once instead of only being flagged.
            if (!N.MphJ2uhp())
            {
                MenuPopupHelper popup = tabMenuSource.popup;
                popup.dimBehind = true;
                if (popup.isShowing()) {
                    popup.updateDimBehind(true);
                }
            }
        }
    }
}
