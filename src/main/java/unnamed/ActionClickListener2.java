/*
 * Routes a click to one of twenty-one behaviours chosen by an action number fixed at construction,
 * with a single listener class serving many screens. Each case casts the shared target to the type
 * that action expects and works only on that object and the clicked view, so a number paired with
 * the wrong target type fails with a ClassCastException on the first click. Most cases either
 * change state on the target and refresh it, or open a fragment or dialog. Any number above 20
 * falls to the default branch, which treats the target as a plain click listener.
 */
package unnamed;

import J.N;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.browser.operb.R;
import com.opera.android.FragmentRequest;
import com.opera.android.FullscreenWebActivity;
import com.opera.android.BaseWidgetProvider.PinWidgetHelper;
import com.opera.android.browser.Tab;
import com.opera.android.defaultbrowser.DefaultBrowserPrompt;
import com.opera.android.favorites.FavoriteItem;
import com.opera.android.favorites.FavoriteSuggestionContextMenu;
import com.opera.android.feed.LocalNewsSuggestionAspect;
import com.opera.android.media.MediaPlayerFragment;
import com.opera.android.media.MediaPlayerFragmentRootView;
import com.opera.android.nightmode.NightModeSettingsFragment;
import com.opera.android.privacy_monitor.PrivacyMonitorFragment;
import com.opera.android.settings.AboutOperaFragment;
import com.opera.android.settings.CityPickerBinder;
import com.opera.android.settings.CityPickerFragment;
import com.opera.android.settings.NewsSettingsFragment;
import com.opera.android.settings.SettingsManager;
import com.opera.android.settings.SiteSettingsFragment;
import com.opera.android.settings.vpn.VpnLocationController;
import com.opera.android.sync.SyncManagerUiBridge;
import com.opera.android.vpn.app_widget.VpnProAppWidget;

import java.text.SimpleDateFormat;
import kotlin.reflect.KProperty;

/**
 * Holds no state besides the two final fields, so one instance always performs the same action on
 * the same target.
 */
public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Picks the switch case in onClick; it must agree with the runtime type of target.
     */
    public final int action;
    /**
     * Kept as Object and cast per case, which lets one class serve unrelated screens.
     */
    public final Object target;

    public ActionClickListener2(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        int selected = 1;
        Object obj = this.target;
        switch (action) {
            // Only casts the target and reads its class; nothing else is done with the click.
            case 0:
                ((com.google.android.exoplayer2.ui.StyledPlayerControlView) obj).getClass();
                return;
            case 1: {
                SheetContext sheetContext = (SheetContext) obj;
                Priority4 priority = Priority4.LEVEL_1;
                // The result is sent before the sheet is dismissed, so the receiver already has
                // the LEVEL_1 choice when the dismissal with a user-interaction reason arrives.
                WallpaperPicker.sendResult(sheetContext.resultTarget, priority);
                sheetContext.sheet.dismiss(com.opera.android.ui.UiRequestCoordinator.UiRequest.DismissReason.USER_INTERACTION);
                return;
            }
            case 2: {
                FavoriteSuggestionContextMenu favoriteSuggestionContextMenu = (FavoriteSuggestionContextMenu) obj;
                // The menu is closed first, then the info callback gets the view's context and the
                // favorite the menu was opened for.
                favoriteSuggestionContextMenu.dismissSelf();
                Context context = view.getContext();
                FavoriteItem favoriteItem = favoriteSuggestionContextMenu.favorite;
                favoriteSuggestionContextMenu.infoCallback.execute(context, favoriteItem);
                return;
            }
            case 3: {
                LocalNewsSuggestionAspect localNewsSuggestionAspect =
                        ((LocalNewsSuggestionAspect.LocalNewsSuggestionViewHolder) obj).aspect;
                LocalNewsLocations.Selection selection = localNewsSuggestionAspect.localNewsSource;
                LocationItem selectedLocation = selection.selectedLocation;
                // The flag stays 1 only when a location is selected and it is also in the followed
                // list. For example, a selection at index 2 of followedLocations calls select with
                // 2. A selection that is absent, or not followed (indexOf gives -1), sets the flag
                // to 0.
                if (selectedLocation != null) {
                    LocalNewsLocations locations = selection.owner;
                    int followedIndex = locations.followedLocations.indexOf(selectedLocation);
                    if (followedIndex != -1) {
                        LocalNewsLocations.select(locations, followedIndex);
                    } else {
                        selected = 0;
                    }
                } else {
                    selected = 0;
                }
                // Only a successful select dismisses the local-news handler, marks the suggestion
                // as not shown and stores the LOW level.
                if (selected != 0) {
                    localNewsSuggestionAspect.localNewsHandler.dismiss();
                    Level4 level = Level4.LOW;
                    localNewsSuggestionAspect.localNewsShown = false;
                    localNewsSuggestionAspect.localNewsPreferences.update(level);
                }
                // The aspect is refreshed in every case, including when nothing was selected.
                localNewsSuggestionAspect.refresh();
                return;
            }
            case 4:
                ((SimpleAction) obj).perform();
                return;
            case 5: {
                MediaPlayerFragmentRootView mediaPlayerFragmentRootView = ((MediaPlayerFragment) obj).viewBinding.playerRoot;
                // Flips the player root between expanded and collapsed, based on its current
                // expanded flag.
                mediaPlayerFragmentRootView.setExpanded(!mediaPlayerFragmentRootView.expanded, true);
                return;
            }
            case 6: {
                NightModeSettingsFragment nightModeSettingsFragment = (NightModeSettingsFragment) obj;
                int noValue = NightModeSettingsFragment.NO_VALUE;
                nightModeSettingsFragment.getClass();
                // Opens the learn-more page in the fragment's context.
                FragmentRequest.forFragmentWithId(new LearnMoreFragment(), 4099).showOn(nightModeSettingsFragment.getContext());
                return;
            }
            case 7: {
                VpnPromoBannerDelegate.PromoViewHolder.ViewHolderCallbacks viewHolderCallbacks =
                        (VpnPromoBannerDelegate.PromoViewHolder.ViewHolderCallbacks) obj;
                int defaultId = VpnPromoBannerDelegate.PromoViewHolder.DEFAULT_ID;
                VpnPromoBannerDelegate vpnPromoBannerDelegate = ((ListenerAdapter) viewHolderCallbacks).owner;
                // The promo is hidden through the owning delegate's listener before the event is
                // tracked on the promo model.
                vpnPromoBannerDelegate.vpnPromoListener.delegate.hidePromo();
                vpnPromoBannerDelegate.vpnPromoModel.trackEvent(9);
                return;
            }
            case 8: {
                SettingsFragment settingsFragment = (SettingsFragment) obj;
                settingsFragment.dismissSelf();
                return;
            }
            case 9: {
                ListModeFragment listModeFragment = (ListModeFragment) obj;
                ListModeFragment.ModeState modeState = listModeFragment.modeState;
                // Forces mode 1 and records that the user chose it, then refreshes the owner's
                // adapter so the list redraws in the new mode.
                modeState.mode = 1;
                modeState.userSelected = true;
                modeState.owner.adapter.refresh();
                return;
            }
            case 10: {
                PrivacyMonitorFragment privacyMonitorFragment = (PrivacyMonitorFragment) obj;
                int defaultInt = PrivacyMonitorFragment.DEFAULT_INT;
                privacyMonitorFragment.getClass();
                // The context comes from the clicked view, not the fragment, and is captured
                // before the parent host is dismissed.
                Context context = view.getContext();
                PrivacyMonitorAction uiAction = PrivacyMonitorAction.TRACKER_BLOCKING;
                // The tracker-blocking choice is reported to the presenter before any navigation
                // happens.
                privacyMonitorFragment.presenter.report(uiAction);
                Fragment fragment = privacyMonitorFragment.getParentFragment();
                PageHost pageHost;
                // The parent page host is closed only if the parent is one. A null or other parent is
                // skipped.
                if (fragment instanceof PageHost) {
                    pageHost = (PageHost) fragment;
                } else {
                    pageHost = null;
                }
                if (pageHost != null) {
                    pageHost.dismiss(privacyMonitorFragment.getParentFragmentManager());
                }
                // The tracker-blocking screen opens whether or not a parent host was dismissed.
                FragmentRequest.forClass(TrackerBlockingFragment.class).showOn(context);
                return;
            }
            case 11: {
                AboutOperaFragment aboutOperaFragment = (AboutOperaFragment) obj;
                SimpleDateFormat simpleDateFormat = AboutOperaFragment.DATE_FORMAT;
                aboutOperaFragment.getClass();
                // The terms click is tracked before the full-screen web page opens.
                AppServices.getNotifications().trackTermsClick();
                FullscreenWebActivity.startWithTitleId(aboutOperaFragment.getContext(), "https://www.browser.example/terms", R.string.sync_tos_link, true);
                return;
            }
            case 12: {
                CityPickerBinder cityPickerBinder = ((NewsSettingsFragment) obj).itemCallbacks;
                Context context = view.getContext();
                // With no city set on the binder the click does nothing; otherwise the picker gets
                // the current city and the binder as its callback.
                if (cityPickerBinder.city != null) {
                    FragmentRequest.forFragmentWithId(new CityPickerFragment(cityPickerBinder.city, cityPickerBinder), 4099).showOn(context);
                }
                return;
            }
            case 13:
                ((SiteSettingsFragment) obj).settingsStore.openNotifications();
                return;
            case 14: {
                VpnCitiesFragment vpnCitiesFragment = (VpnCitiesFragment) obj;
                VpnLocation state = vpnCitiesFragment.state;
                ((VpnLocationController.SelectionDelegate) vpnCitiesFragment.listener).selectLocation(state);
                return;
            }
            case 15: {
                VpnSettingsFragment vpnSettingsFragment = (VpnSettingsFragment) obj;
                Context context = vpnSettingsFragment.requireContext();
                // The application context is passed for the pin request, together with the
                // widget's layout and its preview layout.
                PinWidgetHelper.requestPinWidget(context.getApplicationContext(), VpnProAppWidget.class,
                        R.layout.vpn_pro_widget, R.layout.vpn_pro_widget_preview);
                return;
            }
            case 16: {
                NightModeSettingsPage nightModeSettingsPage = (NightModeSettingsPage) obj;
                SettableValue<Object>[] properties = NightModeSettingsPage.PROPERTIES;
                NightModeSettingsController controller = nightModeSettingsPage.getViewModel();
                // The picker opens preselected on the current mode, and the controller receives
                // the chosen mode through ModeSelectedCallback.
                SettingsManager.Mode mode = controller.settingsManager.getMode();
                ModeSelectedCallback modeSelectedCallback = new ModeSelectedCallback(controller);
                controller.dialogs.showModePicker(mode, modeSelectedCallback);
                return;
            }
            case 17: {
                BrowserSettingsFragment browserSettingsFragment = (BrowserSettingsFragment) obj;
                DefaultBrowserPrompt defaultBrowserPrompt = browserSettingsFragment.getViewModel().defaultBrowserPrompt;
                // The prompt task runs at once on the click's thread instead of being scheduled.
                defaultBrowserPrompt.new PromptTask().run();
                return;
            }
            case 18: {
                SearchSettingsFragment searchSettingsFragment = (SearchSettingsFragment) obj;
                KProperty<Object>[] delegates = SearchSettingsFragment.delegatedProperties;
                SettingsItemPage viewModel = searchSettingsFragment.getViewModel();
                SearchSettingsBinding binding = searchSettingsFragment.getBinding();
                SuggestionSource engine = viewModel.engineProvider.current();
                // The engine picker is anchored on the default-search-engine view and opened with
                // the engine that is current now.
                viewModel.enginePicker.show(binding.settingsDefaultSearchEngine, engine);
                return;
            }
            case 19: {
                RestoreSyncDialogFragment restoreSyncDialogFragment = (RestoreSyncDialogFragment) obj;
                int stateIdle = RestoreSyncDialogFragment.STATE_IDLE;
                restoreSyncDialogFragment.getClass();
                DefaultBrowserListener defaultBrowserListener = new DefaultBrowserListener(restoreSyncDialogFragment, 29);
                // Unless progress is suppressed, a single ProgressDialog is created on first use,
                // reused on later clicks and shown before the sync call.
                if (!restoreSyncDialogFragment.progressSuppressed) {
                    if (restoreSyncDialogFragment.progressDialog == null) {
                        restoreSyncDialogFragment.progressDialog = new ProgressDialog(restoreSyncDialogFragment.getContext());
                    }
                    restoreSyncDialogFragment.progressDialog.show();
                }
                // The hosting activity must implement SyncManagerProvider, and its sync manager
                // must be a SyncManagerUiBridge, or the casts throw.
                SyncManagerApi syncManager = ((SyncManagerProvider) restoreSyncDialogFragment.getActivity()).getSyncManager();
                SwitchCallback3 switchCallback = new SwitchCallback3(restoreSyncDialogFragment, 4, defaultBrowserListener);
                SyncManagerUiBridge bridge = (SyncManagerUiBridge) syncManager;
                bridge.getClass();
                // The native sync request reports through the bridge callback, which wraps
                // SwitchCallback3, which in turn wraps the DefaultBrowserListener built above.
                new NativeSyncRequest(N.MfdQn0dE(), new BridgeCallback(bridge, 6, switchCallback));
                return;
            }
            case 20: {
                TranslationSheetView translationSheetView = (TranslationSheetView) obj;
                TranslationEvent event = TranslationEvent.DISMISS;
                // The dismissal is tracked and the sheet hidden before the hint check runs.
                translationSheetView.tracker.track(event);
                translationSheetView.model.visibility.update(false);
                TranslateFeature translateFeature = translationSheetView.translateFeature;
                Tab tab = translateFeature.tabManager.activeTab;
                // A translate hint bubble is queued only if there is an active tab that can be
                // translated and the anchor view can still be obtained; otherwise the sheet just
                // closes.
                if (tab != null && translateFeature.canTranslate(tab, true)) {
                    View anchor = translateFeature.anchorView.get();
                    if (anchor != null) {
                        TranslateHintBubbleFactory factory = new TranslateHintBubbleFactory(translateFeature, anchor);
                        translateFeature.hintManager.enqueue(factory);
                    }
                }
                return;
            }
            default:
                // Every action number not listed above hands the click to the target through
                // ClickWrapper.
                ClickWrapper.dispatch((View.OnClickListener) obj, view);
                return;
        }
    }
}
