/*
 * Routes a view click to one of 29 numbered actions, or a default, chosen by the actionId given at
 * construction, and casts the stored target to the type that action needs. Nothing checks the
 * pairing before the casts, so a mismatched id and target fails with ClassCastException only when
 * the view is clicked. Each branch ends the method with return or break, so no case falls through
 * into the next. Several branches build a BrowserNavigator request and post it; the rest call
 * straight into the fragment, controller or dialog held as the target.
 */
package unnamed;

import J.N;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.OperaApplication;
import com.opera.android.account.auth.EditProfileAuthListener;
import com.opera.android.account.auth.EditProfileAuthActivity;
import com.opera.android.account.auth.SignOutDialog;
import com.opera.android.browser.BrowserNavigator;
import com.opera.android.browser.Tab;
import com.opera.android.browser.payments.ui.PaymentSheetHeader;
import com.opera.android.favorites.BubbleFavoriteFragment;
import com.opera.android.feed.ContinueOnBookingCarousel;
import com.opera.android.feed.FeedStartPage;
import com.opera.android.flow.MyFlowFragment;
import com.opera.android.privacy_monitor.PrivacyMonitorFragment;
import com.opera.android.settings.AddSiteDialog;
import com.opera.android.settings.SiteSettingsFragment;
import com.opera.android.settings.cleardata.StorageFragment;
import com.opera.android.nightmode.NightModeSettingsFragment;
import com.opera.android.touch.SyncManager;
import com.opera.android.ui.DialogQueue;
import com.opera.android.vpn.LocationButtonController;

import java.util.Collections;
import java.util.List;

/**
 * One instance serves one button: target and actionId are final, so the action cannot change after
 * construction.
 */
public final class ClickListenerE implements View.OnClickListener {

    /**
     * Held as Object because each actionId expects a different type here; for case 13 it is the
     * URL String itself.
     */
    public final Object target;

    public final int actionId;

    public ClickListenerE(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    /**
     * Reads target into a local once and dispatches on actionId. The view argument is used only in
     * case 2, for its context, and in case 26, as the popup anchor.
     */
    @Override
    public final void onClick(View v) {
        // Shared by cases 7 and 28 as the DeepLinkRouter value passed to createRequest.
        DeepLinkRouter link = DeepLinkRouter.Link;
        Object target0 = target;
        switch (actionId) {
            case 0:
                PlayerFragment pfg = (PlayerFragment) target0;
                NativeAdData.AdCreative adCreative = pfg.adCreative;
                // Without an ad creative that has a non-null cachePath, the click does nothing.
                if (adCreative != null) {
                    String cachePath = adCreative.cachePath;
                    if (cachePath != null) {
                        VideoController videoController = pfg.videoController;
                        int state = videoController.state;
                        // States 7 and 4 stop the controller. Any other state sets the cached file
                        // as the source, prepares it, then refreshes the fragment's controls to
                        // match.
                        if (state != 7 && state != 4) {
                            videoController.source = cachePath;
                            videoController.prepare();
                            pfg.refreshControls();
                        } else {
                            videoController.stop();
                        }
                        // Static, so clearing it affects every PlayerFragment; it is cleared
                        // whether the click started playback or stopped it.
                        PlayerFragment.autoplayPending = false;
                    }
                }
                return;
            case 1:
                VideoController pm = (VideoController) target0;
                // Checking isPlaying first makes a click on a player that is not playing a no-op.
                if (pm.isPlaying()) {
                    pm.pause();
                }
                return;
            case 2:
                EditProfileAuthActivity epc = (EditProfileAuthActivity) target0;
                DialogQueue dialogQueue = DialogQueues.get(v.getContext());
                AccountManager2 accountService = AppServices.getHelper();
                SyncManager touchConnection = ((OperaApplication) epc.getApplication()).getTouchDispatcher();
                EditProfileAuthListener handler = new EditProfileAuthListener(epc);
                // The confirmation goes to the view context's DialogQueue instead of being shown
                // here; it gets the account service, the sync manager and a listener bound to this
                // activity.
                dialogQueue.enqueue(new SignOutDialog.SignOutConfirmDialog(accountService, touchConnection, handler));
                return;
            case 3:
                BrowserActivity.ExitConfirmation exitConfirmation = (BrowserActivity.ExitConfirmation) target0;
                AppServices.getNotifications().onEvent(EventKind.EXIT_CONFIRMED);
                exitConfirmation.outer.exit();
                return;
            case 4:
                PaymentSheetHeader psh = (PaymentSheetHeader) target0;
                // A null listener makes this a no-op; the sheet's listener cancels it.
                if (psh.closeListener != null) {
                    psh.closeListener.onClose();
                }
                return;
            case 5:
                ((SaveAsPdfFragment.SidebarPreviewView)target0).secondaryAction.run();
                break;
            case 6:
                BubbleFavoriteFragment favoriteFragment = (BubbleFavoriteFragment) target0;
                favoriteFragment.onBubbleClicked();
                break;
            case 7:
                ContinueOnBookingCarousel.HotelViewHolder holder = (ContinueOnBookingCarousel.HotelViewHolder) target0;
                // With no hotel bound to the holder, the click does nothing, and the stats call is
                // skipped as well.
                if (holder.hotel != null) {
                    BookingClickHandler listener = holder.listener;
                    listener.stats.onBookingClicked();

                    Context context = listener.context;
                    Uri uri = holder.hotel.getUrl();
                    // The app intent gets label cob_app. The web fallback below starts again from
                    // the same unlabeled uri with cob_mdot, so the two labels are never applied
                    // together.
                    Uri labeledUri = UrlUtils.setQueryParameter(uri, "label", "cob_app");
                    Intent intent = new Intent("android.intent.action.VIEW", labeledUri);
                    // Pinning the intent to the com.booking package means no other app can take
                    // it; when that package is absent, startActivity throws
                    // ActivityNotFoundException.
                    intent.setPackage("com.booking");
                    intent.putExtra("com.opera.android.extra.DO_NOT_INTERCEPT", true);

                    boolean isDeeplinkFailed;
                    try {
                        context.startActivity(intent);
                        isDeeplinkFailed = false;
                    } catch (ActivityNotFoundException e) {
                        isDeeplinkFailed = true;
                        // Fallback when the app cannot be started: a browser request for the hotel
                        // URL labeled cob_mdot, posted as a new task in IF_DIRTY mode.
                        BrowserNavigator.NavigationRequest request = BrowserNavigator.createRequest(UrlUtils.setQueryParameter(uri, "label", "cob_mdot").toString(), link, false);
                        request.mode = BrowserNavigator.NavigationMode.IF_DIRTY;
                        NewsFeedUtils.postNewTask(request);
                    }

                    // Only a successful app launch is recorded, and it records the plain hotel URL
                    // rather than the labeled one. With no active tab, nothing is attached or
                    // recorded.
                    if (!isDeeplinkFailed) {
                        String url = holder.hotel.getUrl().toString();
                        Tab t = listener.tabs.activeTab;
                        if (t != null) {
                            listener.requests.attachToTab(t, url);
                            listener.requests.recordRequest(t.getId(), url);
                        }
                    }
                }

                break;
            case 8:
                LeadsFragment leadsFragment = (LeadsFragment) target0;
                // The fragment dismisses itself before its presenter refreshes.
                leadsFragment.dismissSelf();
                leadsFragment.presenter.refresh();
                break;
            case 9:
                MyFlowFragment flowFragment = (MyFlowFragment) target0;
                // Opens the system document picker for any MIME type, limited to openable files;
                // the chosen document goes to FilePickedCallback through the activity's
                // launchForResult.
                Intent openIntent = new Intent("android.intent.action.OPEN_DOCUMENT");
                openIntent.addCategory("android.intent.category.OPENABLE");
                openIntent.setType("*/*");
                FilePickedCallback pickedCallback = new FilePickedCallback(flowFragment);
                flowFragment.activity.launchForResult(openIntent, pickedCallback);
                break;
            case 10:
                SettingsFragment settingsFragment = (SettingsFragment) target0;
                ((SettingsViewModel) settingsFragment.viewModel.getValue()).settingsActions.showOnboardingAlternate();
                // The alternate onboarding is requested before the settings fragment dismisses
                // itself.
                settingsFragment.dismissSelf();
                break;
            case 11:
                PrivacyMonitorFragment privacyFragment = (PrivacyMonitorFragment) target0;
                // Pops the fragment's own child back stack, not the activity's.
                privacyFragment.getChildFragmentManager().popBackStack();
                break;
            case 12:
                OfflinePageListAdapter.PageViewHolder pageHolder = (OfflinePageListAdapter.PageViewHolder) target0;
                // A holder that is not yet bound to an item ignores clicks.
                if (pageHolder.item != null) {
                    // In selection mode a click toggles the page's id in the shared selection
                    // instead of opening the page.
                    if (pageHolder.controller.inSelectionMode) {
                        pageHolder.outer.selection.toggleSelection(pageHolder.item.page.getId());
                    } else {
                        OfflinePageListAdapter.PageListListener pageListener = pageHolder.outer.listener;
                        // The listener must be a ReadingListFragment; the single page is opened
                        // as a one-element list.
                        List list = Collections.singletonList(pageHolder.item.page);
                        ((ReadingListFragment) pageListener).openPages(list, false, false, true);
                    }
                }
                break;
            case 13:
                String aboutUrl = (String) target0;
                // Here the target is the URL string itself; position 0 and IF_DIRTY mode are set
                // on the request before it is posted.
                BrowserNavigator.NavigationRequest aboutRequest = BrowserNavigator.createRequest(aboutUrl, DeepLinkRouter.Settings, false);
                aboutRequest.mode = BrowserNavigator.NavigationMode.IF_DIRTY;
                aboutRequest.position = 0;
                NewsFeedUtils.postNewTask(aboutRequest);
                break;
            case 14:
                CardEditorFragment cardEditor = (CardEditorFragment) target0;
                cardEditor.onDialogCancelled();
                break;
            case 15:
                AbstractContactInfoFragment contactInfoFragment = (AbstractContactInfoFragment) target0;
                contactInfoFragment.onDismissRequested(false);
                break;
            case 16:
                AddSiteDialog addSiteDialog = (AddSiteDialog) target0;
                addSiteDialog.saveUrl();
                break;
            case 17:
                SiteSettingsFragment siteSettingsFragment = (SiteSettingsFragment) target0;
                siteSettingsFragment.settingsStore.openMicrophone();
                break;
            case 18:
                StorageFragment storageFragment = (StorageFragment) target0;
                Context dialogContext = storageFragment.getContext();
                AlertDialog.Builder builder = new AlertDialog.Builder(dialogContext);
                builder.setTitle(R.string.settings_erase_all_data_confirmation_title);
                builder.setMessage(R.string.settings_erase_all_data_confirmation_message);
                // The positive button delegates to DialogActionListener with action 1 on the
                // fragment. The negative button has no listener, so Cancel only closes the dialog.
                builder.setPositiveButton(R.string.settings_erase_all_data_confirmation_button, new DialogActionListener(storageFragment, 1));
                builder.setNegativeButton(R.string.cancel_button, null);
                builder.create().show();
                break;
            case 19:
                LocationButtonController vpnController = (LocationButtonController) target0;
                vpnController.openSettings();
                break;
            case 20:
                VpnSettingsFragment vpnSettingsFragment = (VpnSettingsFragment) target0;
                vpnSettingsFragment.restorePurchaseHandler.restore();
                break;
            case 21:
                SettingsNewFragment settingsNewFragment = (SettingsNewFragment) target0;
                SettingsFragmentBase fragment = settingsNewFragment.getSettingsNewViewModel();

                // openSections receives an empty array, so no section ids are passed; cases 22 and
                // 25 do the same with their own hosts.
                int[] actionIds = new int[0];

                fragment.host.openSections(actionIds);
                break;
            case 22:
                NightModeSettingsFragment nightModeFragment = (NightModeSettingsFragment) target0;
                NightModeSettingsController controller = nightModeFragment.getController();

                int[] actions = new int[0];

                controller.navigator.openSettingsWithArgs(actions);
                break;
            case 23:
                BrowserSettingsFragment browserSettingsFragment = (BrowserSettingsFragment) target0;
                browserSettingsFragment.getViewModel().host.openDefaultBrowserSettings();
                break;
            case 24:
                SecuritySettingsFragment securitySettingsFragment = (SecuritySettingsFragment) target0;
                securitySettingsFragment.getViewModel().host.openAcceptCookies();
                break;
            case 25:
                StartPageSettingsFragment startPageFragment = (StartPageSettingsFragment) target0;
                SettingsFragmentBase base = startPageFragment.getViewModel();

                int[] dest = new int[0];

                base.host.openStartPage(dest);
                break;
            case 26:
                FeedStartPage.HeaderCallbacks hc = (FeedStartPage.HeaderCallbacks) ((FeedHeaderViewHolder) target0).callbacks;
                FeedStartPage startPage = hc.outer;
                // The scroll state is read at click time and handed to the popup: the scroll
                // listener's one boolean, whether the feed is at its bottom.
                FeedSettingsPopup presenter = new FeedSettingsPopup(
                        startPage.settings,
                        startPage.navigationHost,
                        startPage.scrollListener.atBottom);
                presenter.show(v);
                return;
            case 27:
                // Takes the URL returned by the native call and replaces its path with an empty
                // one, keeping the scheme, host, query and fragment; the result opens in a new
                // tab.
                String baseUrl = Uri.parse(N.MKuJ$OHt()).buildUpon().path("").build().toString();
                BrowserNavigator.NavigationRequest openRequest =
                        BrowserNavigator.createRequest(baseUrl, DeepLinkRouter.Link, true);
                openRequest.setNewTab(true);
                // Unlike cases 7, 13 and 28, this request is posted on EventBus wrapped in a
                // BrowserNavigator instead of going through NewsFeedUtils.postNewTask.
                EventBus.post(new BrowserNavigator(openRequest));
                return;
            case 28:
                String email = ((LoginPromptView) target0).outer.emailField.getText();

                Uri.Builder builder0 = UriHelper.buildPath(6);

                // TextUtils.isEmpty treats null and "" alike, so the username parameter is added
                // only when the field holds text.
                if (!TextUtils.isEmpty(email)) {
                    builder0.appendQueryParameter("username", email.toString());
                }

                BrowserNavigator.NavigationRequest request =
                        BrowserNavigator.createRequest(
                                builder0
                                        .build()
                                        .toString(),
                                link,
                                false
                        );
                request.setInBackground(false);
                NewsFeedUtils.postNewTask(request);
                return;
            default:
                // Dismisses first, then runs the optional onDismiss callback; a null callback is
                // skipped.
                ConfirmDialogFragment dialogFragment = (ConfirmDialogFragment) target0;
                dialogFragment.dismiss();
                Runnable onDismiss = dialogFragment.onDismiss;
                if (onDismiss != null) {
                    onDismiss.run();
                }
                break;
        }
    }
}
