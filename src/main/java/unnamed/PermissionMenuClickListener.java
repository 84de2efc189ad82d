/*
 * Handles a choice from a site permission menu by mapping the clicked item to a Permission, then
 * either storing it at once or first going through DefaultBrowserChecker.request. applyState is
 * the storing step: it writes the permission for the fragment's site and category, then refreshes
 * the status button's label and icon. The callback built on the request path receives this
 * listener, so applyState can be reached from there later.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.opera.android.settings.StatusButton;

import java.util.ArrayList;

public final class PermissionMenuClickListener implements MenuItem.OnMenuItemClickListener {
    public final SitePermissionsFragment fragment;
    /**
     * Raw list of Permission values, indexed by menu item id.
     */
    public final ArrayList items;
    public final PermissionType category;
    public final StatusButton statusButton;
    public final String title;

    public PermissionMenuClickListener(
            SitePermissionsFragment fragment,
            ArrayList items,
            PermissionType category,
            StatusButton statusButton,
            String title) {
        this.fragment = fragment;
        this.items = items;
        this.category = category;
        this.statusButton = statusButton;
        this.title = title;
    }

    @Override
    public final boolean onMenuItemClick(@NonNull MenuItem item) {
        // Menu item ids must be 0-based positions in items; any other id throws or picks the wrong
        // entry.
        Permission selected = (Permission) items.get(item.getItemId());

        Context context = fragment.requireContext();
        BrowserContext browserContext = AppUtils.getBrowserContext(context);
        // Granting notifications while the default-browser check passes goes through
        // request instead. applyState is not called on this path; the callback gets this
        // listener and the chosen state.
        if (category == PermissionType.NOTIFICATIONS
                && selected == Permission.GRANTED
                && DefaultBrowserChecker.isPermissionRequestable(browserContext)) {
            DefaultBrowserChecker.request(
                    context,
                    browserContext,
                    AppContextHolder.findActivity(context),
                    new DispatchCallback(this, 3, selected));
        } else {
            applyState(selected);
        }

        // Returning true marks the click as consumed on both paths, even when the permission is
        // not yet stored.
        return true;
    }

    public final void applyState(Permission selected) {
        // The label and icon are rebuilt from the same category and selection that were just
        // stored, so the button shows the new state.
        PermissionManager.instance.setPermission(false, this.fragment.siteUrl, this.category, selected, true);
        statusButton.setStatus(
                NotificationBuilder2.getPermissionLabel(this.fragment.getContext(), category, selected, title));
        statusButton.setIconRes(NotificationBuilder2.getStateIcon(category, selected));
    }
}
