package unnamed;

import android.view.View;

import com.opera.android.nightmode.NightModeSettingsFragment;
import com.opera.android.settings.SitePermissionFragment;
import com.opera.android.settings.SiteSettingsFragment;

/**
 * One click listener for several screens: the kind picks what a click does, and the target must
 * have the type that kind casts it to.
 */
public final class ClickListenerC implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickListenerC(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (kind) {
            case 8: {
                // The favorite edit menu's edit button: the menu closes, then its edit callback gets the favorite.
                com.opera.android.favorites.EditFavoriteContextMenu menu = (com.opera.android.favorites.EditFavoriteContextMenu) target;
                menu.dismissPopup();
                menu.editCallback.execute(view.getContext(), menu.favorite);
                return;
            }
            case 15:
                // The schedule's end time; the start button opens the same picker for the start.
                ((NightModeSettingsFragment) target).showTimePicker(false);
                return;
            case 18:
                ((SiteSettingsFragment) target).settingsStore.openTranslate();
                return;
            case 19: {
                // Reset: every site's choice for this permission goes back to the default.
                SitePermissionFragment fragment = (SitePermissionFragment) target;
                PermissionManager manager = PermissionManager.instance;
                for (String site : manager.getAllSites(false)) {
                    manager.resetPermission(fragment.permissionOrigin, site, false);
                }
                return;
            }
            case 20:
                // The clear button outside dialog mode clears what is checked.
                ((ClearDataFragment) target).new ClearDataTask().run();
                return;
            case 22:
                // File storage's offline pages folder row.
                ((SettingsBackedState) ((FileStorageSettingsFragment) target).viewModel.getValue()).getHost().openOfflineStorage();
                return;
            case 25:
                // A flow page's close button closes the flow, as a tap outside its tablet dialog does.
                FlowBaseFragment.dismissFlowFragments(((FlowBaseFragment) target).getParentFragmentManager());
                return;
            default:
                throw new IllegalStateException("Unknown click kind " + kind);
        }
    }
}
