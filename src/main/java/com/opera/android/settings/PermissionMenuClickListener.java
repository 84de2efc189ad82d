/*
 * Opens a single-choice popup menu of the given permission values for the fragment's permission
 * type, with the current value checked, and stores a pick as the new default. onClick builds the
 * popup through PopupMenuFragment, adds one item per array entry and queues the dialog. The item
 * listener later writes the chosen value to PermissionManager and rebinds the button.
 */
package com.opera.android.settings;

import android.view.MenuItem;
import android.view.View;

import com.opera.android.ui.RequestQueue;

import androidx.appcompat.view.menu.MenuItemImpl;
import unnamed.NotificationBuilder2;
import unnamed.CommonUtils;
import unnamed.OptionMenu;
import unnamed.Permission;
import unnamed.PermissionManager;
import unnamed.PermissionType;
import unnamed.PopupMenuFragment;

public final class PermissionMenuClickListener implements View.OnClickListener {
    public final SitePermissionFragment fragment;
    public final Permission[] permissions;
    public final StatusButton button;

    public PermissionMenuClickListener(SitePermissionFragment fragment, Permission[] permissions, StatusButton button) {
        this.fragment = fragment;
        this.permissions = permissions;
        this.button = button;
    }

    @Override
    public final void onClick(View v) {
        SitePermissionFragment fragmentContext = fragment;

        RequestQueue requestQueue = CommonUtils.getRequestQueue(fragmentContext.getContext());
        com.opera.android.ui.UiDialogFragment.DialogRequestAdapter requestAdapter = PopupMenuFragment.createBuilder(
                fragmentContext.getContext());

        PopupMenuFragment popupMenuFragment = (PopupMenuFragment) requestAdapter.mOwner;
        popupMenuFragment.itemClickListener = new MenuItem.OnMenuItemClickListener() {

            @Override
            public final boolean onMenuItemClick(MenuItem item) {
                PermissionManager permissionManager = PermissionManager.instance;

                int itemId = item.getItemId();
                // Item ids are the array indexes given in the loop below, so the item with id 2
                // maps back to permissions[2].
                Permission permission = permissions[itemId];
                PermissionType permissionOrigin = fragment.permissionOrigin;

                permissionManager.setDefaultPermission(permissionOrigin, permission);

                // The rebind comes after the write so the button shows the new default.
                fragment.bindDefaultButton(button);

                return true;
            }
        };

        OptionMenu menuHelper = popupMenuFragment.menuHelper;

        PermissionManager permissionManager = PermissionManager.instance;
        SettingsManager settings = permissionManager.settings;
        PermissionType permissionOrigin = fragmentContext.permissionOrigin;
        // Read once per onClick, so the check marks reflect the state at the moment the menu is
        // built.
        Permission currentPermission = settings.getPermissionState(permissionOrigin);

        for (int i = 0; i < permissions.length; i++) {
            Permission permission = permissions[i];

            String permissionTitle = NotificationBuilder2.getPermissionLabel(fragmentContext.getContext(), permissionOrigin,
                    this.permissions[i], null);

            MenuItemImpl item = (MenuItemImpl) menuHelper.add(1, i, 0, permissionTitle);

            item.setChecked(permission == currentPermission);
        }

        String title = NotificationBuilder2.getPermissionTitle(fragmentContext.getContext(), permissionOrigin);
        menuHelper.setHeaderTitle(title);

        // Group 1 is made checkable and exclusive, so only one item shows as checked, matching the
        // single current value.
        menuHelper.setGroupCheckable(1, true, true);

        // The listener, items and header are all set before enqueueing, so the menu is complete
        // when the request is queued.
        requestQueue.enqueue(requestAdapter);
    }
}
