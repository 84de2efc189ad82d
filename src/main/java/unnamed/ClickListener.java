package unnamed;

import android.view.View;

import com.opera.android.FragmentRequest;
import com.opera.android.account.auth.SignInActivity;
import com.opera.android.bookmarks.BookmarkEditFragment;
import com.opera.android.bookmarks.BookmarkFolderChooserFragment;
import com.opera.android.bookmarks.BookmarkFolderPath;
import com.opera.android.browser.RecentlyClosedTabsSheet;
import com.opera.android.feed.FeedErrorDelegate;
import com.opera.android.flow.MyFlowFragment;
import com.opera.android.settings.AddSiteDialog;
import com.opera.android.settings.NewsSettingsFragment;
import com.opera.android.settings.SiteSettingsFragment;
import com.opera.android.touch.QrScanFragment;
import com.opera.android.ui.UiRequestCoordinator;
import com.opera.api.Callback;

import java.util.Collections;

/**
 * One click listener for several screens: the kind picks what a click does, and the target must
 * have the type that kind casts it to.
 */
public final class ClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (this.kind) {
            case 3: {
                // The snackbar's retry: signs in again with the credentials already received.
                SignInActivity activity = (SignInActivity) target;
                activity.showProgress(true);
                activity.completeSignIn();
                return;
            }
            case 5: {
                // The folder row opens the folder chooser; the chosen folder becomes the parent.
                BookmarkEditFragment fragment = (BookmarkEditFragment) target;
                BookmarkFolderChooserFragment chooser = new BookmarkFolderChooserFragment(folder -> {
                    if (fragment.parentFolder != folder) {
                        fragment.hasChanges = true;
                        fragment.parentFolder = folder;
                        fragment.parentState = BookmarkFolderPath.of(folder);
                        fragment.updateTitle();
                    }
                });
                chooser.setArguments(BookmarkFolderChooserFragment.createFolderChooserArgs(
                        Collections.emptyList(), fragment.parentFolder, 1));
                FragmentRequest.forFragmentWithId(chooser, 4097).showOn(view.getContext());
                return;
            }
            case 6: {
                // Delete all: empties the list, and the sheet goes with it.
                RecentlyClosedTabsSheet sheet = (RecentlyClosedTabsSheet) target;
                sheet.closedTabs.clearRecentlyClosed();
                sheet.recentTabs.clear();
                sheet.dismissWith(UiRequestCoordinator.UiRequest.DismissReason.USER_INTERACTION);
                return;
            }
            case 7: {
                // Retry: the button spins until the load ends.
                FeedErrorDelegate.FeedErrorViewHolder holder = (FeedErrorDelegate.FeedErrorViewHolder) target;
                holder.retryButton.setLoading(true);
                ((FeedErrorDelegate.FeedErrorItem) holder.item).retryAction.run();
                return;
            }
            case 8:
                // The feed's customize card: its action button hands the context to the card's action
                // (FeedCustomizeController: FeedAction kind 2 opens the news settings).
                ((Callback) ((RandomColorItem) target).rngState).onResult(view.getContext());
                return;
            case 11: {
                MyFlowFragment fragment = (MyFlowFragment) target;
                fragment.recyclerView.smoothScrollToPosition(fragment.flowAdapter.getItemCount() - 1);
                return;
            }
            case 15: {
                // An offline page row's menu button opens the page's item menu.
                OfflinePageListAdapter.PageViewHolder holder = (OfflinePageListAdapter.PageViewHolder) target;
                if (holder.item != null) {
                    new BrowsableItemMenuListener(view, holder.outer, holder.item.page).show(view);
                }
                return;
            }
            case 17:
                ((AddSiteDialog) target).onCloseAction();
                return;
            case 18:
                // Site settings' external apps row.
                ((SiteSettingsFragment) target).settingsStore.openExternalApps();
                return;
            case 19: {
                // The VPN page's big switch turns the VPN on or off; turning VPN Pro on asks for the
                // enabled dialog once it is connected (refreshVpnSettings).
                VpnSettingsFragment fragment = (VpnSettingsFragment) target;
                boolean enable = !fragment.vpnManager.state.enabled;
                fragment.pendingAutoEnable = enable && fragment.vpnManager.isVpnProAvailable();
                fragment.vpnManager.setVpnEnabled(enable);
                return;
            }
            case 22:
                // The gestures page's "shortcut button in address bar" row shows the shortcut sheet.
                ((GestureShortcutSettingsFragment) target).getViewModel().getHost().showShortcutSheet(view);
                return;
            case 23:
                // The personal data page's account row starts the account flow.
                ((PersonalDataSettingsFragment) target).getViewModel().transactions.startAccountFlow();
                return;
            case 24:
                // The start page settings' news row opens the news settings.
                FragmentRequest.create(NewsSettingsFragment.class).show(view.getContext());
                return;
            case 25:
                // The onboarding's page button hands the page's callback a bridge (advance).
                ((OnboardingFragment2) target).advance(true);
                return;
            case 29: {
                // A tap on the QR scanner asks again for the camera while scanning has not started.
                QrScanFragment fragment = (QrScanFragment) target;
                if (!fragment.scanningActive) {
                    fragment.requestCameraPermission();
                    fragment.updateScanning();
                }
                return;
            }
            default:
                throw new IllegalStateException("Unknown click kind " + this.kind);
        }
    }
}
