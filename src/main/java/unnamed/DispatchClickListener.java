package unnamed;

import android.view.View;

import com.opera.android.browser.Referrer;
import com.opera.android.browser.chromium.contextmenu.ContextMenuSheet;
import com.opera.android.ui.UiRequestCoordinator;
import com.opera.android.flow.FlowAdapter;
import com.opera.android.settings.LanguageSettingsFragment;
import com.opera.android.settings.vpn.LocationAdapter;
import com.opera.android.settings.vpn.LocationItemHolder;
import com.opera.android.settings.vpn.VpnLocationController;
import com.opera.android.ui.RequestQueue;

/**
 * One listener type serves several kinds of views. `action` picks the branch and fixes the runtime
 * types that `target` and `argument` must have. A mismatched pair only fails, with
 * ClassCastException, when the view is clicked.
 */
public final class DispatchClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object argument;

    public DispatchClickListener(Object target, int action, Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.action;
        Object arg = this.argument;
        Object targetObj = this.target;
        // Any action id outside 0 to 5 falls to the default branch, which casts the target to
        // VpnSettingsFragment.
        switch (actionId) {
            case 0: {
                ContextMenuSheet menu = (ContextMenuSheet) targetObj;
                String url = (String) arg;
                Referrer referrer = menu.params.referrer;
                DeepLinkRouter origin = DeepLinkRouter.Link;
                // The referrer comes from the menu's own params. The menu is dismissed only after
                // loadUrl returns, so if loadUrl throws, the menu stays open.
                menu.content.loadUrl(url, referrer, origin);
                menu.dismissWith(UiRequestCoordinator.UiRequest.DismissReason.USER_INTERACTION);
                return;
            }
            case 1: {
                FlowAdapter.LinkMessageHolder holder = (FlowAdapter.LinkMessageHolder) targetObj;
                TimedLabeledEntry entry = (TimedLabeledEntry) arg;
                // Only the entry's tertiaryText reaches the handler; the rest of the entry is
                // ignored.
                holder.onLinkClick.onResult(entry.tertiaryText);
                return;
            }
            // Kind 2 (the navigation panel strip's section buttons: NavigationPanelState, the sections'
            // fragments and the main menu's MainMenuHost) has no maker in the tree or the first commit: it went
            // with BrowserActivity.getMainMenuSource(), which nothing else needs.
            case 3: {
                LanguageSettingsFragment.LanguageAdapter adapter = (LanguageSettingsFragment.LanguageAdapter) targetObj;
                LanguageSettingsFragment.LanguageItem item1 = (LanguageSettingsFragment.LanguageItem) arg;
                LanguageEntryInfo info = item1.language;
                LanguageSettingsFragment fragment = adapter.outer;
                // The translate-behavior dialog is queued on the request queue taken from the
                // fragment's root view context. The dialog is not shown directly.
                RequestQueue queue = Checks.getRequestQueue(fragment.binding.root.getContext());
                String title = info.title.getDisplayName(fragment.requireContext());
                CallbackBinder listener = new CallbackBinder(fragment, info);
                int behavior = info.behavior;
                queue.enqueue(new LanguageSettingsFragment.TranslateBehaviorDialog(title, behavior, listener));
                return;
            }
            case 4: {
                LocationItemHolder holder = (LocationItemHolder) targetObj;
                VpnLocation location = (VpnLocation) arg;
                ((VpnLocationController.SelectionDelegate) holder.host).selectLocation(location);
                return;
            }
            case 5: {
                LocationAdapter.CityViewHolder holder = (LocationAdapter.CityViewHolder) targetObj;
                VpnLocation location = (VpnLocation) arg;
                holder.callback.onResult(location);
                return;
            }
            default: {
                VpnSettingsFragment fragment = (VpnSettingsFragment) targetObj;
                LoadState2 state = (LoadState2) arg;
                // The state is forwarded with the fixed code 4.
                fragment.onConnectionEvent(state, 4);
                return;
            }
        }
    }
}
