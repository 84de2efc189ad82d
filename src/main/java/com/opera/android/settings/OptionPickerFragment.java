/*
 * Shows a single-choice popup menu for one int setting. newInstance stores the setting key and
 * title in the fragment arguments. onCreate maps the key to its list of MenuEntry options, adds
 * one checkable item per option with the stored value checked, and gives the same option list to
 * OptionListAdapter as the item click listener. A key that matches no case produces a menu with no
 * items.
 */
package com.opera.android.settings;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.opera.android.OperaApplication;
import com.opera.android.ui.UiDialogFragment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import androidx.fragment.app.FragmentActivity;
import unnamed.DrawableUtils2;
import unnamed.MenuEntry;
import androidx.appcompat.view.menu.MenuItemImpl;
import unnamed.OptionListAdapter;
import unnamed.OptionMenu;
import unnamed.PopupMenuFragment;
import unnamed.TitleFormatter;

public class OptionPickerFragment extends PopupMenuFragment {

    @NonNull
    public String key;
    public String title;

    /**
     * The returned adapter wraps a fragment whose arguments hold "key" and "title", which onCreate
     * reads back.
     */
    public static UiDialogFragment.DialogRequestAdapter newInstance(@NonNull String key, @NonNull String title) {

        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        bundle.putString("title", title);

        OptionPickerFragment optionPickerFragment = new OptionPickerFragment();
        optionPickerFragment.setArguments(bundle);
        return new UiDialogFragment.DialogRequestAdapter(optionPickerFragment);
    }
    /**
     * Empty defaults keep both fields non-null until onCreate reads the arguments.
     */
    public OptionPickerFragment() {
        this.key = "";
        this.title = "";
    }

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        List menuEntries;
        super.onCreate(bundle);

        // Expects the arguments bundle set by newInstance. Missing entries fall back to empty
        // strings, and an empty key matches no case.
        Bundle arguments = getArguments();
        String key = arguments.getString("key", "");
        this.key = key;
        key.getClass();
        switch (key) {
            case "addressbar_position":
                menuEntries = Arrays.asList(SettingsManager.AddressBarPosition.values());
                break;
            case "image_mode":
                menuEntries = Arrays.asList(((SettingsManager.ImageQuality) null).values());
                break;
            case "enable_reading_mode_as_default":
                menuEntries = Arrays.asList(SettingsManager.ReadingMode.values());
                break;
            case "tab_disposition":
                menuEntries = Arrays.asList(SettingsManager.TabDisposition.values());
                break;
            case "toolbar_disposition_tablet":
                // The tablet toolbar offers only NEVER and BOTH, while the classic case offers
                // every ToolbarHideMode value.
                menuEntries = Arrays.asList(SettingsManager.ToolbarHideMode.NEVER, SettingsManager.ToolbarHideMode.BOTH);
                break;
            case "app_layout":
                menuEntries = Arrays.asList(SettingsManager.AppLayout.values());
                break;
            case "accept_cookies":
                menuEntries = Arrays.asList(((SettingsManager.CookiesMode) null).values());
                break;
            case "toolbar_disposition_classic":
                menuEntries = Arrays.asList(SettingsManager.ToolbarHideMode.values());
                break;
            case "user_agent":
                // Only MOBILE and DESKTOP are offered, in that order.
                menuEntries = Arrays.asList(SettingsManager.UserAgentMode.MOBILE, SettingsManager.UserAgentMode.DESKTOP);
                break;
            default:
                menuEntries = Collections.emptyList();
                break;
        }

        this.title = arguments.getString("title", "");
        FragmentActivity activity = getActivity();
        SettingsManager settingsManager = OperaApplication.fromActivity(activity).getSettingsManager();
        OptionMenu menu = new OptionMenu(activity);
        menu.listener = this;
        menu.host = this;
        // The key selects both the option list and the stored preference that is read here.
        int intPref = settingsManager.getIntPref(this.key);
        for (int i = 0; i < menuEntries.size(); i++) {
            MenuEntry entry = (MenuEntry) menuEntries.get(i);
            // Each item's id is the option's index in menuEntries, the same list OptionListAdapter
            // receives. A description of 0 means the label is shown alone.
            MenuItem add = menu.add(1, i, 0,
                    entry.getDescription() == 0 ? entry.getLabel(getResources()) :
                            TitleFormatter.appendDescription(getActivity(), entry.getLabel(getResources()), getString(entry.getDescription())));
            MenuItemImpl menuItemCompat2 = (MenuItemImpl) add;
            // An item is checked when its option's value equals the stored preference. For
            // example, a stored 2 checks the option whose value is 2, and if nothing matches,
            // every item stays unchecked.
            menuItemCompat2.setChecked(entry.getValue() == intPref);
            int icon = entry.getIcon();
            // An icon of 0 means the option has no icon.
            if (icon != 0) {
                menuItemCompat2.setIcon(DrawableUtils2.getDrawable(activity, icon));
            }
        }
        menu.setHeaderTitle(this.title);
        // Group 1 is made checkable and exclusive, so at most one item is shown as selected.
        menu.setGroupCheckable(1, true, true);
        this.menuHelper = menu;
        this.itemClickListener = new OptionListAdapter(this, menuEntries);
    }
}
