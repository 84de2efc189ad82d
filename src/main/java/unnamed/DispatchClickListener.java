/*
 * Routes one View click to one of several unrelated handlers, chosen by an integer action code,
 * and casts the target and argument to whatever types that code expects. Code 0 opens a link from
 * a context menu sheet, 1 forwards an entry's text to a flow link callback, 2 switches navigation
 * panel sections, 3 opens a translate-behavior dialog for a language, 4 and 5 pick a VPN location,
 * and every other code reports a VPN load state. onClick reads only final fields, so one instance
 * always takes the same branch. A target or argument of the wrong type fails with
 * ClassCastException when the click happens.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.opera.android.BrowserActivity;
import com.opera.android.FragmentRequest;
import com.opera.android.bookmarks.BookmarksFragment;
import com.opera.android.browser.Referrer;
import com.opera.android.browser.chromium.contextmenu.ContextMenuSheet;
import com.opera.android.ui.UiRequestCoordinator;
import com.opera.android.downloads.DownloadsFragment;
import com.opera.android.flow.FlowAdapter;
import com.opera.android.flow.MyFlowFragment;
import com.opera.android.history.HistoryFragment;
import com.opera.android.mainmenu.MainMenuPanelFragment;
import com.opera.android.messengers.MessengersActivity;
import com.opera.android.navigationpanel.NavigationPanelButtonStrip;
import com.opera.android.navigationpanel.NavigationPanelState;
import com.opera.android.settings.LanguageSettingsFragment;
import com.opera.android.settings.vpn.LocationAdapter;
import com.opera.android.settings.vpn.LocationItemHolder;
import com.opera.android.settings.vpn.VpnLocationController;
import com.opera.android.ui.RequestQueue;

import java.util.Arrays;
import java.util.List;

public final class DispatchClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 through 5 have their own cases, and any other value,
     * negative ones included, reaches the default VPN branch.
     */
    public final int action;
    /**
     * Receiver of the action; its required type depends on action, for example a ContextMenuSheet
     * for 0 or a VpnSettingsFragment for the default branch.
     */
    public final Object target;
    /**
     * Payload handed to the receiver, such as the URL String for action 0 or the VpnLocation for
     * actions 4 and 5.
     */
    public final Object argument;

    /**
     * Parameter order is target, action, argument, which differs from the order the fields are
     * declared in.
     */
    public DispatchClickListener(Object target, int action, Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Copies the three fields into locals and runs exactly one case; every case returns, so none
     * falls through into another.
     */
    @Override
    public final void onClick(View view) {
        int actionId = this.action;
        Object arg = this.argument;
        Object targetObj = this.target;
        switch (actionId) {
            // Opens the URL with the DeepLinkRouter.Link origin, then dismisses the sheet with the
            // user-interaction reason.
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
            // Only the entry's tertiaryText reaches the callback; the entry's other fields are
            // ignored.
            case 1: {
                FlowAdapter.LinkMessageHolder holder = (FlowAdapter.LinkMessageHolder) targetObj;
                TimedLabeledEntry entry = (TimedLabeledEntry) arg;
                holder.onLinkClick.onResult(entry.tertiaryText);
                return;
            }
            // Tapping a section either resets the current one or switches to another; both paths
            // clear the back stack of the panel state's FragmentManager.
            case 2: {
                NavigationPanelButtonStrip strip = (NavigationPanelButtonStrip) targetObj;
                ProfileTab item = (ProfileTab) arg;
                NavigationPanelState state = strip.panelState;
                ProfileTab selected = state.selectedSection;
                int index = 0;
                FragmentManager fm = state.fragmentManager;
                // Re-tapping the selected section pops every back-stack entry and returns without
                // collapsing the panel or opening anything new.
                if (item == selected) {
                    if (selected != null) {
                        // The count is read once before popping, because popBackStack without
                        // arguments is asynchronous and queues one pop per call; three entries
                        // give three queued pops.
                        int count = fm.getBackStackEntryCount();
                        for (; index < count; index++) {
                            fm.popBackStack();
                        }
                    }
                    return;
                }
                // A different section collapses the panel first, then clears the back stack the
                // same way before the new section is shown.
                state.setExpanded(false);
                int count = fm.getBackStackEntryCount();
                for (int i2 = 0; i2 < count; i2++) {
                    fm.popBackStack();
                }
                BrowserActivity.NavigationPanelHost host = state.host;
                // The section's enum ordinal picks what to open; an ordinal above 7 matches no
                // case, and the click ends with the stack already cleared.
                int ordinal = item.ordinal();
                BrowserActivity activity = host.outer;
                switch (ordinal) {
                    // My Flow is built from the activity, the activity's dispatcher and the
                    // notifications service.
                    case 0: {
                        Dispatcher2 dispatcher = activity.dispatcher;
                        BrowserEventSink badgeCounter = AppServices.getNotifications();
                        MyFlowFragment fragment = new MyFlowFragment(activity, dispatcher, badgeCounter);
                        // Each fragment case passes an empty option list and the same fixed
                        // FragmentRequest arguments, and shows the request on the activity; only
                        // the fragment instance differs between cases.
                        FragmentRequest.Option[] options = new FragmentRequest.Option[0];
                        Class fragmentClass = fragment.getClass();
                        FragmentRequest.FragmentTarget request = new FragmentRequest.FragmentTarget(fragment, fragmentClass);
                        List list = Arrays.asList(options);
                        new FragmentRequest(request, null, 1, -1, null, false, list, false).showOn(activity);
                        return;
                    }
                    case 1: {
                        HistoryFragment fragment = new HistoryFragment();
                        FragmentRequest.Option[] options = new FragmentRequest.Option[0];
                        Class fragmentClass = fragment.getClass();
                        FragmentRequest.FragmentTarget request = new FragmentRequest.FragmentTarget(fragment, fragmentClass);
                        List list = Arrays.asList(options);
                        new FragmentRequest(request, null, 1, -1, null, false, list, false).showOn(activity);
                        return;
                    }
                    case 2: {
                        BookmarksFragment fragment = new BookmarksFragment();
                        FragmentRequest.Option[] options = new FragmentRequest.Option[0];
                        Class fragmentClass = fragment.getClass();
                        FragmentRequest.FragmentTarget request = new FragmentRequest.FragmentTarget(fragment, fragmentClass);
                        List list = Arrays.asList(options);
                        new FragmentRequest(request, null, 1, -1, null, false, list, false).showOn(activity);
                        return;
                    }
                    case 3: {
                        ReadingListFragment fragment = new ReadingListFragment();
                        FragmentRequest.Option[] options = new FragmentRequest.Option[0];
                        Class fragmentClass = fragment.getClass();
                        FragmentRequest.FragmentTarget request = new FragmentRequest.FragmentTarget(fragment, fragmentClass);
                        List list = Arrays.asList(options);
                        new FragmentRequest(request, null, 1, -1, null, false, list, false).showOn(activity);
                        return;
                    }
                    case 4: {
                        DownloadsFragment fragment = new DownloadsFragment();
                        FragmentRequest.Option[] options = new FragmentRequest.Option[0];
                        Class fragmentClass = fragment.getClass();
                        FragmentRequest.FragmentTarget request = new FragmentRequest.FragmentTarget(fragment, fragmentClass);
                        List list = Arrays.asList(options);
                        new FragmentRequest(request, null, 1, -1, null, false, list, false).showOn(activity);
                        return;
                    }
                    // Messengers open as a separate activity, through an explicit Intent built
                    // from the application context, not as a fragment.
                    case 5: {
                        Context applicationContext = activity.getApplicationContext();
                        activity.startActivity(new Intent(applicationContext, MessengersActivity.class));
                        return;
                    }
                    case 6:
                        // Opens settings through the activity's DnsProvider service instead of a
                        // fragment request.
                        activity.getService(DnsProvider.class).openSettingsNew();
                        return;
                    // The main menu panel receives the activity's main menu source and its
                    // mainMenuFlag.
                    case 7: {
                        int defaultState = BrowserActivity.DEFAULT_STATE;
                        MainMenuHost source = activity.getMainMenuSource();
                        boolean flag = activity.mainMenuFlag;
                        MainMenuPanelFragment fragment = new MainMenuPanelFragment(source, flag);
                        FragmentRequest.Option[] options = new FragmentRequest.Option[0];
                        Class fragmentClass = fragment.getClass();
                        FragmentRequest.FragmentTarget request = new FragmentRequest.FragmentTarget(fragment, fragmentClass);
                        List list = Arrays.asList(options);
                        new FragmentRequest(request, null, 1, -1, null, false, list, false).showOn(activity);
                        return;
                    }
                }
                return;
            }
            // Builds a translate-behavior dialog for the tapped language from its localized
            // display name and its current behavior value. The dialog is enqueued on the request
            // queue found from the fragment's root view context, with a CallbackBinder holding the
            // fragment and the language as its listener.
            case 3: {
                LanguageSettingsFragment.LanguageAdapter adapter = (LanguageSettingsFragment.LanguageAdapter) targetObj;
                LanguageSettingsFragment.LanguageItem item1 = (LanguageSettingsFragment.LanguageItem) arg;
                LanguageEntryInfo info = item1.language;
                LanguageSettingsFragment fragment = adapter.outer;
                RequestQueue queue = Checks.getRequestQueue(fragment.binding.root.getContext());
                String title = info.title.getDisplayName(fragment.requireContext());
                CallbackBinder listener = new CallbackBinder(fragment, info);
                int behavior = info.behavior;
                queue.enqueue(new LanguageSettingsFragment.TranslateBehaviorDialog(title, behavior, listener));
                return;
            }
            // The holder's host must implement VpnLocationController.SelectionDelegate, because it
            // is cast to that type before selectLocation is called.
            case 4: {
                LocationItemHolder holder = (LocationItemHolder) targetObj;
                VpnLocation location = (VpnLocation) arg;
                ((VpnLocationController.SelectionDelegate) holder.host).selectLocation(location);
                return;
            }
            // The city holder hands the location straight to its callback.
            case 5: {
                LocationAdapter.CityViewHolder holder = (LocationAdapter.CityViewHolder) targetObj;
                VpnLocation location = (VpnLocation) arg;
                holder.callback.onResult(location);
                return;
            }
            // Reached for any action other than 0 to 5; passes the state to onConnectionEvent with
            // the fixed second argument 4.
            default: {
                VpnSettingsFragment fragment = (VpnSettingsFragment) targetObj;
                LoadState2 state = (LoadState2) arg;
                fragment.onConnectionEvent(state, 4);
                return;
            }
        }
    }
}
