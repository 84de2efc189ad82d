/*
 * Drives the VPN settings screen. onViewCreated binds the views, registers vpnStateListener with
 * the VpnController and calls refreshVpnSettings, which rebinds toggles, warnings, switch colors,
 * status labels and map tint from controller state. The listener repeats this on every state,
 * settings or location change until onDestroyView removes it. onResume consumes one-shot launch
 * arguments that enable VPN Pro or queue a first-use or premium dialog. Restore outcomes arrive
 * through the RestoreListener callbacks, and onStop cancels any dialogs held in pendingDialogs.
 */
package unnamed;

import android.animation.LayoutTransition;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import com.browser.operb.R;
import com.opera.android.BaseBrowserFragment;
import com.opera.android.BrowserActivity2;
import com.opera.android.FragmentRequest;
import com.opera.android.GeneralPrefs;
import com.opera.android.OperaApplication;
import com.opera.android.browser.BrowserNavigator;
import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.custom_views.StatusButtonCheckable;
import com.opera.android.feature_tracking.FeatureUsageTracker;
import com.opera.android.premium.ui.RestorePurchaseHandler;
import com.opera.android.settings.BigSwitchButton;
import com.opera.android.settings.StatusButton;
import com.opera.android.ui.DialogFactory;
import com.opera.android.ui.DialogQueue;
import com.opera.android.vpn.LocationButton;
import com.opera.android.vpn.LocationButtonController;
import com.opera.android.vpn.VpnController;
import com.opera.android.vpn.app_widget.VpnProAppWidget;

import java.util.ArrayList;
import java.util.Arrays;
import com.opera.android.ui.UiRequestCoordinator;

public final class VpnSettingsFragment extends BaseBrowserFragment implements RestorePurchaseHandler.RestoreListener {

    /**
     * getInfoText treats mode 0 as the basic text followed by the connection speed note.
     */
    public static final int DEFAULT_MODE = 0;

    public final DialogQueue dialogManager;
    public final com.opera.android.feature_tracking.FeatureUsageTracker featureUsageTracker;
    public final RestorePurchaseHandler restorePurchaseHandler;
    public final PremiumSettingsStore settingsProvider;
    public final VpnController vpnManager;
    /**
     * Set in onViewCreated. updateMapTint dereferences it, so a refresh can only run once the view
     * exists.
     */
    public ImageView mapView;

    public StatusButton locationButton;
    /**
     * Only the state listener reads this, and it updates the protocol label only when the field is
     * non-null.
     */
    public StatusButton protocolButton;


    /**
     * Clicks go to ClickListener kind 19. refreshVpnSettings sets its colors, and
     * updateStatusLabels sets its texts and state.
     */
    public BigSwitchButton bigSwitchButton;
    /** The restore purchase button of the bound layout, shown or hidden with the subscription state. */
    public View restorePurchaseButton;
    /** Run once the screen has been rebound for the next VPN state (DispatchAdapter2 kind 10), then cleared. */
    public PendingAction pendingAction;
    /**
     * Built in the constructor from the same controller and checker. Its state is observed for the
     * view's lifecycle.
     */
    public final VpnStateViewModel vpnViewModel;
    public final VpnReadyChecker premiumChecker;
    public final FragmentHost protocolReporter;

    /**
     * When set while VPN Pro is available and the status is 2, the next refresh clears it and
     * shows the enabled dialog once.
     */
    public boolean pendingAutoEnable;
    /**
     * Created last in onViewCreated from the map view and this fragment.
     */
    public MapAnimator mapAnimator;
    public final VpnPrefsHelper vpnPrefsHelper;

    public VpnSettingsFragment(
            VpnController vpnManager,
            ProfileSyncController accountSyncController,
            VpnRepository accountSyncState,
            DialogQueue dialogManager,
            com.opera.android.feature_tracking.FeatureUsageTracker featureUsageTracker,
            VpnReadyChecker premiumChecker,
            PremiumSettingsStore settingsProvider,
            FragmentHost protocolReporter,
            VpnStateSource vpnStateSource,
            VpnPrefsHelper vpnPrefsHelper,
            VpnProAppWidget.StateProvider stateFlowProvider,
            SupplierTask2 widgetStateExecutor) {
        // Supplies the title and menu resources; menu clicks arrive in onMenuItemClick.
        super(R.string.vpn_title, R.menu.vpn_settings_menu);
        this.vpnManager = vpnManager;
        this.dialogManager = dialogManager;
        this.settingsProvider = settingsProvider;
        // This fragment is passed in two roles. As the RestoreListener, it receives the three
        // restore outcome callbacks below.
        this.restorePurchaseHandler = new RestorePurchaseHandler(
                this,
                accountSyncController,
                accountSyncState,
                this
        );
        this.featureUsageTracker = featureUsageTracker;
        this.premiumChecker = premiumChecker;
        this.protocolReporter = protocolReporter;
        this.vpnPrefsHelper = vpnPrefsHelper;
        vpnViewModel = new VpnStateViewModel(vpnManager, premiumChecker, vpnStateSource, accountSyncController, stateFlowProvider, widgetStateExecutor);
    }

    @Override
    public void onPurchasesRestored() {
        // Restored purchases open the sync auth portal, whose fragment manager and result listener
        // onCreate sets up first.
        syncAuthPortal.open();
    }

    @Override
    public void onRestoreEmpty() {
        // An empty restore queues an info dialog whose action is DispatchRunnable5 kind 27 on this
        // fragment.
        InfoDialogRequest request = new InfoDialogRequest(null, new DispatchRunnable5(this, 27));
        dialogManager.enqueue(request);
    }

    /**
     * A cancelled restore leaves the screen as it is.
     */
    @Override
    public void onRestoreCancelled() {
    }

    /**
     * Added in onViewCreated and removed in onDestroyView, so these callbacks only run while the
     * view exists, which the requireView calls in refreshVpnSettings depend on.
     */
    public final VpnController.Observer vpnStateListener = new VpnController.Observer() {
        @Override
        public void onVpnStateChanged() {
            refreshVpnSettings();
            if (protocolButton != null) {
                int val = vpnManager.service.getProtocol();
                int stringRes;

                // Protocol 0 shows auto, 1 shows IKEv2, and 2 and 3 both show OpenVPN. Any other
                // value leaves stringRes at 0.
                switch (val) {
                    case 0: {
                        stringRes = R.string.vpn_setting_protocol_option_auto;
                        break;
                    }
                    case 1: {
                        stringRes = R.string.vpn_setting_protocol_option_ikev2;
                        break;
                    }
                    case 3:
                    case 2: {
                        stringRes = R.string.vpn_setting_protocol_option_openvpn;
                        break;
                    }
                    default:
                        stringRes = 0;

                }
                protocolButton.setStatus(getString(stringRes));
            }
        }

        @Override
        public void onVpnSettingsChanged() {
            // A settings change rebinds the whole screen.
            refreshVpnSettings();
        }

        @Override
        public void onLocationsChanged() {
            // Location changes only need the labels and switch state redone.
            updateStatusLabels();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The portal gets the parent manager first. Its results are delivered through
        // FragmentResultBridge kind 6 to ResultRouter kind 14, and only while the portal's
        // lifecycle owner is at least started.
        FragmentManager manager = getParentFragmentManager();
        ResultRouter resultRouter = new ResultRouter(this, 14);

        SyncAuthPortal portal = syncAuthPortal;
        portal.fragmentManager = manager;
        manager.setFragmentResultListener("SyncAuthPortalFragment_request", portal.lifecycleOwner,
                new FragmentResultBridge(portal, 6, resultRouter)
        );
    }


    @Override
    public void onStop() {
        super.onStop();
        // Each pending dialog is finished as cancelled. Clearing the list afterwards keeps a later
        // stop from finishing it again.
        for (DialogFactory dialog : pendingDialogs) {
            dialog.finish(UiRequestCoordinator.UiRequest.DismissReason.CANCELLED);
        }
        this.pendingDialogs.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The observer onViewCreated adds goes with the view.
        vpnManager.removeObserver(vpnStateListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean isEnableForBrowser = false;
        if (getArguments() != null && getArguments().getBoolean("EXTRA_ENABLE_VPN_PRO_ON_START", false)) {
            // Each launch argument is removed once read, so a later resume does not act on it
            // again.
            getArguments().remove("EXTRA_ENABLE_VPN_PRO_ON_START");
            if (vpnManager.isVpnProAvailable()) {
                vpnManager.setVpnEnabled(true);
                isEnableForBrowser = true;
            }
        }
        // When VPN Pro was switched on above, the dialog and auto-enable steps are skipped and
        // only markUsed(0) runs.
        if (!isEnableForBrowser) {
            if (getArguments() != null && getArguments().getBoolean("EXTRA_SHOW_FTU_DIALOG", false)) {
                getArguments().remove("EXTRA_SHOW_FTU_DIALOG");
                // The preference key is "settings_fragment_shown_vpn".
                boolean vpnFtueShown = featureUsageTracker.preferences
                        .getBoolean("settings_fragment_shown_".concat("vpn"), false);
                if (!vpnFtueShown) {
                    // The first-use dialog takes priority over the premium dialog. Both paths mark
                    // usage and return, which skips the pref step below.
                    dialogManager.enqueue(new FtuDialogRequest(R.drawable.ic_material_vpn_on, R.attr.vpnIconActiveColor, R.string.vpn_ftu_dialog_title, R.string.vpn_ftu_dialog_subtitle_1, R.string.vpn_ftu_dialog_subtitle_2));
                    featureUsageTracker.markUsed(0);
                    return;
                }
                // The premium dialog needs settings flag 2 and a ready checker.
                if (((PremiumSettingsStore.Settings2) settingsProvider.getValue()).hasFlag(2) && premiumChecker.isReady()) {
                    dialogManager.enqueue(new VpnPremiumDialogUiRequest(protocolReporter));
                    featureUsageTracker.markUsed(0);
                    return;
                }
            }
            VpnPrefsHelper prefsHelper = this.vpnPrefsHelper;
            GeneralPrefs generalPrefs = prefsHelper.generalPrefs;
            GeneralPrefs.BooleanPref key = VpnPrefsHelper.PREF_KEY;
            // This step needs the pref to be false, VPN Pro to be available and the service state
            // to be Ready. It then stores true and notifies, so it fires only once while the pref
            // stays set.
            if (!generalPrefs.prefs.getBoolean(key.key, false) && prefsHelper.vpnController.isVpnProAvailable()
                    && prefsHelper.statusHolder.stateListeners.getValue() instanceof ServiceState.Ready) {
                GeneralPrefs.Editor editor = generalPrefs.edit();
                editor.editor.putBoolean(key.key, true);
                editor.apply();
                prefsHelper.listener.notifyEnabled();
            }
        }
        // Every path through onResume calls markUsed(0) exactly once.
        this.featureUsageTracker.markUsed(0);
    }

    /**
     * Mode 0 gives the base text and the speed note. Mode 1 gives the second text, the free text,
     * the learn-more text and the speed note. Mode 2 gives the second text and the premium text.
     * Any other mode gives "". Paragraphs are separated by a blank line.
     */
    public String getInfoText(int mode) {
        if (mode != 0) {
            if (mode != 1) {
                if (mode != 2) {
                    return "";
                }
                return getString(R.string.vpn_info_text_2) + "\n\n"
                        + getString(R.string.vpn_info_text_premium);
            }
            return getString(R.string.vpn_info_text_2) + "\n\n"
                    + getString(R.string.vpn_info_text_free) + "\n\n"
                    + getString(R.string.vpn_learn_more_info_text) + "\n\n"
                    + getString(R.string.vpn_connection_speed_info_text);
        }
        return getString(R.string.vpn_info_text) + "\n\n"
                + getString(R.string.vpn_connection_speed_info_text);
    }

    @Override
    public void inflateContainer(android.view.LayoutInflater inflater, ViewGroup container) {
        inflater.inflate(R.layout.vpn_settings, container);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returns false for every item, including the information item it handles.
        if (item.getItemId() == R.id.information) {
            openHelpPage();
        }
        return false;
    }

    /**
     * True only when compression is on, the controller disallows data saver, and VPN Pro is
     * unavailable.
     */
    public boolean shouldShowDataSavingsWarning() {
        Context context = requireContext();
        boolean compression = ((OperaApplication) context.getApplicationContext()).getSettingsManager().getCompression();
        return compression && !this.vpnManager.isDataSaverAllowed() && !this.vpnManager.isVpnProAvailable();
    }

    public void openHelpPage() {
        // Pro users are sent to the Pro support page; everyone else goes to the general VPN help
        // page.
        String url = vpnManager.isVpnProAvailable() ? "https://support-vpn-pro.example/" : "https://help.example/mobile/vpn/";
        BrowserNavigator.NavigationRequest request = BrowserNavigator.createRequest(url, DeepLinkRouter.Settings, false);
        request.mode = BrowserNavigator.NavigationMode.IF_DIRTY;
        request.position = 0;
        NewsFeedUtils.postNewTask(request);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mapView = view.findViewById(R.id.map);
        ViewUtils.applyTheme(mapView, new ViewCallback(this, 7));
        LocationButton locationButton = view.findViewById(R.id.location_button);

        LocationButtonController locationButtonController = new LocationButtonController(locationButton);
        // Location button clicks go through its controller as ActionClickListener kind 19.
        ActionClickListener onClickListener = new ActionClickListener(locationButtonController, 19);

        locationButton.setOnClickListener(onClickListener);

        bigSwitchButton = view.findViewById(R.id.big_switch_button);
        bigSwitchButton.setOnClickListener(new ClickListener(this, 19));
        // The observer is added before the first refresh so no later change is missed.
        // jumpDrawablesToCurrentState then shows the switch in its initial state without
        // animating.
        vpnManager.addObserver(vpnStateListener);
        this.refreshVpnSettings();
        bigSwitchButton.jumpDrawablesToCurrentState();

        ViewGroup root = view.findViewById(R.id.root);

        // Child visibility changes under root, such as the warning rows, are animated.
        LayoutTransition layoutTransition = new LayoutTransition();
        root.setLayoutTransition(layoutTransition);
        // DispatchAdapter2 kind 10 handles each view-model state only while the view lifecycle is
        // active.
        DrawableUtils2.observe(vpnViewModel.getState(), getViewLifecycleOwner(), root, new DispatchAdapter2(this, 10));
        mapAnimator = new MapAnimator(this.mapView, this);
    }

    public void onConnectionEvent(LoadState2 state, int updatedStatus) {
        // The switch depends on the enum's declaration order. Ordinals 0 to 3 and 5 open the
        // reporter with updatedStatus, but only while the VPN is active. Ordinal 4 opens the
        // premium purchase, and any other ordinal is ignored.
        switch (state.ordinal()) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 5:
                if (this.vpnManager.isVpnActive()) {
                    protocolReporter.open(updatedStatus);
                }
                return;
            case 4:
                openPremiumPurchase();
                return;
            default:
                return;
        }
    }

    /**
     * Cancelled and emptied in onStop.
     */
    public final ArrayList<DialogFactory> pendingDialogs = new ArrayList<>();
    /**
     * Created during construction, before onCreate wires its fragment manager.
     */
    public final SyncAuthPortal syncAuthPortal = new SyncAuthPortal(this);

    public void openPremiumPurchase() {
        Context context = requireContext();
        FragmentRequest.FragmentTarget fragmentTarget = new FragmentRequest.FragmentTarget(null, PremiumPurchaseFragment.class);
        FragmentRequest.Option[] options = new FragmentRequest.Option[0];
        // Shows PremiumPurchaseFragment with an empty option list on the current context.
        new FragmentRequest(fragmentTarget, null, 2, 4099, null, false, Arrays.asList(options), false).showOn(context);
    }


    public void refreshVpnSettings() {
        // For example, with the flag set, Pro available and status 2, the first refresh clears the
        // flag and shows the dialog, and later refreshes skip it.
        if (this.pendingAutoEnable && this.vpnManager.isVpnProAvailable()
                && this.vpnManager.getVpnStatus() == 2) {
            this.pendingAutoEnable = false;
            BrowserActivity2 activity = (BrowserActivity2) requireActivity();
            activity.uiController.dialogQueue.show(new VpnEnabledDialogRequest());
        }

        StatusButtonCheckable privateOnly = requireView().findViewById(R.id.vpn_private_only);
        privateOnly.setChecked(this.vpnManager.state.onlyInIncognito);
        // Every refresh installs a fresh listener after setting the checked state.
        privateOnly.listener = new RouteHandler(this, 25);

        // The warning and its divider share one condition, which is evaluated once for each.
        requireView().findViewById(R.id.vpn_disables_data_savings_warning)
                .setVisibility(this.shouldShowDataSavingsWarning() ? View.VISIBLE : View.GONE);
        requireView().findViewById(R.id.vpn_disables_data_savings_warning_divider)
                .setVisibility(this.shouldShowDataSavingsWarning() ? View.VISIBLE : View.GONE);

        OperaSwitch bypassForSearch = requireView().findViewById(R.id.vpn_bypass_for_search);
        bypassForSearch.setChecked(this.vpnManager.bypassForSearch);
        bypassForSearch.listener = new FragmentSwitchListener(this, 1);
        this.updateStatusLabels();

        final int headerColor;
        final int labelColor;
        if (this.vpnManager.isVpnProAvailable()) {
            headerColor = R.attr.bigSwitchProTextHeaderColor;
            labelColor = R.attr.bigSwitchProTextLabelColor;
        } else {
            headerColor = R.attr.bigSwitchTextHeaderColor;
            labelColor = R.attr.bigSwitchTextLabelColor;
        }
        // updateTextColors runs after each attribute change, so the header is recolored before the
        // label attribute is set.
        bigSwitchButton.headerColorAttr = headerColor;
        bigSwitchButton.updateTextColors();
        bigSwitchButton.labelColorAttr = labelColor;
        bigSwitchButton.updateTextColors();

        this.updateMapTint();
    }

    public void updateMapTint() {
        // Status 2 picks the Pro or the standard map color, and any other status picks the
        // disabled color. R.color.black is the fallback.
        final int statusCode = this.vpnManager.getVpnStatus();
        int tintAttr;
        if (statusCode == 2) {
            if (this.vpnManager.isVpnProAvailable()) {
                tintAttr = R.attr.vpnProLocationMapColor;
            } else {
                tintAttr = R.attr.vpnLocationMapColor;
            }
        } else {
            tintAttr = R.attr.vpnLocationMapDisabledColor;
        }

        mapView.setImageTintList(
                ThemeAttributes2.resolveColorStateList(mapView.getContext(), tintAttr, R.color.black));
    }

    public void updateStatusLabels() {
        // Three switches map the same state index to header text, label text and switch state.
        // Each throws on any index outside 0 to 3.
        int statusCode = vpnManager.getVpnStatus();

        String headline;
        switch (Preconditions.stateIndex(statusCode)) {
            case 0:
                // While a pause is active, its own status text replaces the disabled text.
                if (this.vpnManager.pauseController.isActive()) {
                    headline = vpnManager.pauseController.getStatusText(requireContext());
                } else {
                    headline = requireContext().getString(R.string.vpn_state_disabled);
                }
                break;
            case 1:
                headline = requireContext().getString(R.string.vpn_state_enabled);
                break;
            case 2:
                headline = requireContext().getString(R.string.vpn_status_connecting);
                break;
            case 3:
                headline = requireContext().getString(R.string.vpn_state_disabled);
                break;
            default:
                throw new IllegalArgumentException();
        }
        this.bigSwitchButton.setHeaderText(headline);
        String statusText;

        switch (Preconditions.stateIndex(statusCode)) {
            case 0:
                statusText = requireContext().getString(R.string.enable_for_better_privacy);
                break;

            case 1:
                // Pro availability, not activity, decides between the system and browser labels.
                boolean vpnActive = vpnManager.isVpnProAvailable();
                if (vpnActive) {
                    statusText = requireContext().getString(R.string.vpn_state_label_system_enabled);
                } else {
                    statusText = requireContext().getString(R.string.vpn_state_label_browser_enabled);
                }
                break;

            case 2:
                // When the connection is not slow, the empty string clears the label.
                statusText = vpnManager.connectionWatcher.slowConnection ? getString(R.string.vpn_status_still_connecting) : "";
                break;

            case 3:
                statusText = requireContext().getString(R.string.vpn_status_connection_failed);
                break;
            default:
                throw new IllegalArgumentException();
        }
        this.bigSwitchButton.setLabelText(statusText);
        int switchButtonStatus;
        // Index 0 maps to switch state 0, 1 to 3, 2 to 1, and 3 to 2.
        switch (Preconditions.stateIndex(statusCode)) {
            case 0:
                switchButtonStatus = 0;
                break;

            case 1:
                switchButtonStatus = 3;
                break;

            case 2:
                switchButtonStatus = 1;
                break;

            case 3:
                switchButtonStatus = 2;
                break;

            default:
                throw new IllegalArgumentException();
        }
        this.bigSwitchButton.setState(switchButtonStatus);
    }

}
