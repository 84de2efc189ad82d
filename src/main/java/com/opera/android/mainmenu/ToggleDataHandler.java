/*
 * Drives the four feature toggles of the main-menu sheet and keeps each toggle's layout, label and
 * animation in step with the setting or controller behind it. Each toggle is a ToggleItem whose
 * layout clicks go to a ToggleClickListener. SettingToggle refreshes from a boolean setting, while
 * VpnToggle follows VpnController observer callbacks. The constructor builds all four with one
 * shared ConflictWarningHelper, syncs their initial state and registers for setting changes.
 * onSettingChanged refreshes the affected toggle, onDestroy undoes the registrations, and
 * showFeatureEnabled reports a change and opens settings or shows a snackbar.
 */
package com.opera.android.mainmenu;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import com.browser.operb.R;
import com.opera.android.custom_views.StylingTextView;
import com.opera.android.feature_tracking.FeatureUsageTracker;
import com.opera.android.nightmode.NightMode;
import com.opera.android.nightmode.NightModeScheduler;
import com.opera.android.nightmode.NightModeSettingsFragment;
import com.opera.android.settings.SettingsManager;
import com.opera.android.ui.UiBridge;
import com.opera.android.vpn.VpnController;
import com.opera.android.vpn.VpnSettingsStore;
import com.opera.android.widget.LottieAnimationView;

import unnamed.ArrayUtils;
import unnamed.BrowserNavigator;
import unnamed.ConcatUtil;
import unnamed.ConfirmedToggleAction;
import unnamed.ConflictWarningHelper;
import unnamed.FeatureSettingsClickListener;
import unnamed.ToggleForwarder;
import unnamed.InfoDialogs;
import androidx.lifecycle.LifecycleOwner;
import unnamed.MainMenuAction;
import unnamed.MainMenuServices;
import unnamed.PremiumSettingsStore;
import unnamed.SettingChangeListener;
import unnamed.SnackbarWrapper;
import unnamed.ToggleClickListener;
import unnamed.ToggleSwitchAnimation;
import unnamed.TypedCallbacks;
import unnamed.VpnSettingsFragment;
import unnamed.VpnToggleAnimator;

public class ToggleDataHandler extends UiBridge implements SettingChangeListener {

    public final DataSavingsToggle dataSavingsToggle;

    public final NightModeToggle nightModeToggle;

    /**
     * Supplies the VPN controller, settings manager, dialog host, usage tracker, night-mode
     * scheduler, navigator and event reporter used by the toggles and by showFeatureEnabled.
     */
    public final MainMenuServices host;

    public final AdBlockToggle adBlockToggle;

    public final VpnToggle vpnToggle;

    /**
     * Used by showFeatureEnabled to look up the feature names and the snackbar message.
     */
    public final Resources resources;

    /**
     * Anchor view for the snackbar that showFeatureEnabled shows.
     */
    public final View view;

    /**
     * Ad-block toggle with feature id 2. Its state is the ad-blocking setting, gated by the
     * availability flag passed in at construction.
     */
    public static final class AdBlockToggle extends SettingToggle {
        public final boolean adBlockSupported;

        public AdBlockToggle(MainMenuSheetToggleLayout toggleLayout,
                             ToggleListener toggleListener, SettingsManager settings_manager,
                             boolean status) {
            super(toggleLayout, toggleListener, settings_manager,
                    new ToggleSwitchAnimation(toggleLayout.getAnimationView(),
                            R.raw.main_menu_toggle_adblock));
            adBlockSupported = status;
        }

        @Override
        public final int getFeatureId() {
            return 2;
        }

        @Override
        public final boolean isActive() {
            // Reads as off whenever ad blocking is unsupported, even if the stored setting is
            // true.
            return adBlockSupported && settingsManager.getAdBlocking();
        }

        @Override
        public final void applyState(boolean status) {
            // Turning on while unsupported only shows the failure dialog and leaves the setting
            // unchanged. Turning off always writes false, supported or not.
            if (status && !adBlockSupported) {
                InfoDialogs.show(
                        layout.getContext(),
                        new TypedCallbacks(10)
                        , R.string.ad_block_activation_failed_dialog_title,
                        R.string.ad_block_activation_failed_dialog_message);
            } else {
                settingsManager.setAdBlocking(status);
            }
        }
    }

    /**
     * Data-savings toggle with feature id 1. It is backed by the compression setting and warns
     * before a change that conflicts with an enabled VPN.
     */
    public static final class DataSavingsToggle extends SettingToggle {
        public final ConflictWarningHelper dataSavingsHelper;

        public DataSavingsToggle(MainMenuSheetToggleLayout toggleLayout,
                                 ToggleListener toggleListener,
                                 SettingsManager settings_manager, ConflictWarningHelper conflict_warning_helper) {
            super(toggleLayout, toggleListener, settings_manager,
                    new ToggleSwitchAnimation(toggleLayout.getAnimationView(),
                            R.raw.main_menu_toggle_data_savings));
            dataSavingsHelper = conflict_warning_helper;
        }

        @Override
        public final int getFeatureId() {
            return 1;
        }

        @Override
        public final boolean isActive() {
            return settingsManager.getCompression();
        }

        @Override
        public final void applyState(boolean status) {
            // Stored as an int setting, 1 for on and 0 for off, under the same compression key
            // that onSettingChanged watches.
            settingsManager.setIntSetting(status ? 1 : 0, "compression");
        }

        @Override
        public final void runAfterConfirmation(ConfirmedToggleAction action) {
            ConflictWarningHelper conflict_warning_helper = dataSavingsHelper;
            if (conflict_warning_helper.settingsManager.getBooleanPref(
                    "show_conflicting_settings_warning")
                    && conflict_warning_helper.vpnManager.state.enabled
                    && !conflict_warning_helper.vpnManager.isVpnActive()) {
                Context context = conflict_warning_helper.context;
                String header = context.getString(R.string.vpn_will_be_switched_off);
                String punctuated = context.getString(R.string.data_savings_disables_vpn_punctuated);
                String explanation = context.getString(R.string.main_menu_vpn_data_savings_explanation);
                ConflictWarningHelper.ConflictWarningDialog dialog = new ConflictWarningHelper.ConflictWarningDialog(header, punctuated,
                        explanation, conflict_warning_helper.settingsManager, action);

                conflict_warning_helper.dialogHost.enqueue(dialog);
            } else {
                action.run();
            }
        }
    }

    /**
     * Implemented for every toggle by a ToggleForwarder wrapping the handler. It is called with a
     * feature id, 0 to 3 for the toggles here, and two flags.
     */
    public interface ToggleListener {
        void onToggleChanged(int i, boolean toggleState, boolean userTriggered);
    }

    /**
     * Night-mode toggle with feature id 3. Its state comes from NightMode and its label from the
     * scheduler, and between attach and detach it refreshes on every NightMode or schedule change.
     */
    public static final class NightModeToggle extends SettingToggle
            implements NightMode.Listener, NightModeScheduler.Listener {
        public final NightModeScheduler nightModeScheduler;
        public final FeatureUsageTracker usageTracker;

        public NightModeToggle(MainMenuSheetToggleLayout toggleLayout,
                               ToggleListener toggleListener, SettingsManager settings_manager, NightModeScheduler night_mode_scheduler,
                               FeatureUsageTracker feature_tracker) {
            super(toggleLayout, toggleListener, settings_manager,
                    new ToggleSwitchAnimation(toggleLayout.getAnimationView(), R.raw.main_menu_toggle_night_mode));
            nightModeScheduler = night_mode_scheduler;
            usageTracker = feature_tracker;
        }

        @Override
        public final int getFeatureId() {
            return 3;
        }

        @Override
        public final boolean isActive() {
            return NightMode.isEnabled();
        }

        @Override
        public final void applyState(boolean status) {
            nightModeScheduler.setNightMode(status, true);
        }

        @Override
        public final boolean isFeatureUsed() {
            // Asks the tracker about prompt index 1; the VPN toggle checks indices 0 and 2.
            return ArrayUtils.shouldShowFeaturePrompt(usageTracker, 1);
        }

        @Override
        public final void refreshLabel() {
            // The scheduler picks one of the four string resources. The result replaces the
            // layout's own title through overrideText, and updateTitleText shows it.
            String statusText = nightModeScheduler.getStatusText(R.string.turned_on, R.string.turned_off,
                    R.string.main_menu_night_mode_enabled_until,
                    R.string.main_menu_night_mode_disabled_until);
            MainMenuSheetToggleLayout toggle_layout = layout;
            toggle_layout.overrideText = statusText;
            toggle_layout.updateTitleText();
        }

        /**
         * Reverses attach and also clears the click listener set in ToggleItem; onDestroy calls
         * this.
         */
        public final void detach() {
            layout.setOnClickListener(null);
            NightMode.removeListener(this);
            nightModeScheduler.listeners.removeObserver(this);
        }

        /**
         * refresh runs first so that checked matches NightMode before the frame is chosen. The
         * listeners are added only after that, so callbacks arrive on a toggle that is already in
         * a consistent state.
         */
        public final void attach() {
            refresh();
            ToggleSwitchAnimation animation = switchState;
            // Jump straight to the resting frame of the current state.
            int frame = animation.checked
                    ? 25 : 51;
            animation.animationView.playWithCallback(0, frame, frame, null);
            NightMode.addListener(this);
            nightModeScheduler.listeners.addObserver(this);
        }

        @Override
        public final void onNightModeChanged(boolean enabled) {
            refresh();
        }

        @Override
        public final void onScheduleChanged() {
            refresh();
        }
    }

    /**
     * Base for toggles whose state is a boolean setting. It holds the settings manager and a
     * ToggleSwitchAnimation whose checked flag records the state the switch last showed.
     */
    public static abstract class SettingToggle extends ToggleItem {
        public final SettingsManager settingsManager;
        public final ToggleSwitchAnimation switchState;

        public SettingToggle(MainMenuSheetToggleLayout toggleLayout,
                             ToggleListener toggleListener, SettingsManager settings_manager,
                             ToggleSwitchAnimation animated_switch_state) {
            super(toggleLayout, toggleListener);
            settingsManager = settings_manager;
            switchState = animated_switch_state;
        }

        /**
         * Updates label, selection shadow and switch, calling isActive once for the layout and
         * again for the animation. The animation plays only when the state differs from checked,
         * and only if a composition is loaded. checked is updated even without a composition, so a
         * later refresh will not replay the change. Example: checked is false and isActive returns
         * true, so checked becomes true and ON_RANGE plays.
         */
        public final void refresh() {
            refreshLabel();
            boolean status_active = isActive();
            MainMenuSheetToggleLayout toggle_layout = layout;
            toggle_layout.selected = status_active;
            toggle_layout.updateShadow();
            boolean state_status_active = isActive();
            ToggleSwitchAnimation animation = switchState;
            if (state_status_active != animation.checked) {
                animation.checked = state_status_active;
                ToggleAnimationView animationView = animation.animationView;
                if (animationView.getComposition() != null) {
                    animationView.playRange(state_status_active ? ToggleSwitchAnimation.ON_RANGE
                            : ToggleSwitchAnimation.OFF_RANGE, null);
                }
            }
        }
    }

    /**
     * Common part of all four toggles. It owns the layout and listener, and installs a
     * ToggleClickListener in its constructor, before any subclass field is assigned.
     */
    public static abstract class ToggleItem {
        public final MainMenuSheetToggleLayout layout;
        public final ToggleListener listener;

        public ToggleItem(MainMenuSheetToggleLayout toggleLayout,
                          ToggleListener toggleListener) {
            layout = toggleLayout;
            listener = toggleListener;
            toggleLayout.setOnClickListener(
                    new ToggleClickListener(this));
        }

        /**
         * Default for toggles without a usage prompt; VpnToggle and NightModeToggle override it.
         */
        public boolean isFeatureUsed() {
            return false;
        }

        /**
         * No-op by default; only the VPN and night-mode toggles override it to set status text.
         */
        public void refreshLabel() {
        }

        public abstract void applyState(boolean status);

        public abstract int getFeatureId();

        public abstract boolean isActive();

        /**
         * By default the action runs immediately. The VPN and data-savings toggles override this
         * to show a conflict warning first when needed.
         */
        public void runAfterConfirmation(ConfirmedToggleAction action) {
            action.run();
        }
    }

    /**
     * VPN toggle with feature id 0. Instead of SettingToggle's boolean switch, it shows the
     * VpnController indicator through a VpnToggleAnimator. It also hides itself when the VPN is
     * not allowed or the stored settings bit is clear.
     */
    public static final class VpnToggle extends ToggleItem implements VpnController.StateObserver {

        public final VpnController vpnManager;

        public final FeatureUsageTracker usageTracker;

        public final VpnToggleAnimator vpnAnimator;

        public final ConflictWarningHelper conflictHelper;

        public VpnToggle(MainMenuSheetToggleLayout toggleLayout, ToggleListener toggleListener,
                         VpnController vpn_controller, FeatureUsageTracker feature_tracker, ConflictWarningHelper conflict_warning_helper) {
            super(toggleLayout, toggleListener);
            vpnManager = vpn_controller;
            usageTracker = feature_tracker;
            conflictHelper = conflict_warning_helper;
            VpnToggleAnimator vpn_toggle_animator = new VpnToggleAnimator(
                    toggleLayout.getAnimationView());
            vpnAnimator = vpn_toggle_animator;
            // Visibility is set before anything else. pendingRefresh on the animation view is then
            // set from isVpnActive, and the view is invalidated only when that value changes.
            updateVisibility();
            boolean status_active = vpn_controller.isVpnActive();
            ToggleAnimationView animated_switch_toggle_view = toggleLayout.getAnimationView();
            boolean prompt_visibility = status_active;
            if (prompt_visibility != animated_switch_toggle_view.pendingRefresh) {
                animated_switch_toggle_view.pendingRefresh = prompt_visibility;
                animated_switch_toggle_view.invalidate();
            }

            // Observer registration and the first syncState happen in ToggleDataHandler's
            // constructor, not here.
            updateTitle();
        }

        @Override
        public final int getFeatureId() {
            return 0;
        }

        @Override
        public final boolean isActive() {
            // This reads the enabled state. syncState sets the checked mark from the connection
            // state instead.
            return vpnManager.state.enabled;
        }

        @Override
        public final void applyState(boolean status) {
            vpnManager.setVpnEnabled(status);
        }

        @Override
        public final boolean isFeatureUsed() {
            FeatureUsageTracker usage_tracker = usageTracker;
            boolean result = false;
            // Returns true as soon as prompt 0 is due. Otherwise prompt 2 counts only when the
            // premium settings have flag 2.
            boolean status = ArrayUtils.shouldShowFeaturePrompt(usage_tracker, 0);
            if (status)
                return true;

            PremiumSettingsStore.Settings2 settings = (PremiumSettingsStore.Settings2) PremiumSettingsStore.get(
                    layout.getContext()).getValue();

            if (settings.hasFlag(2)
                    && ArrayUtils.shouldShowFeaturePrompt(usageTracker, 2)) {
                result = true;
            }
            return result;
        }

        @Override
        public final void refreshLabel() {
            MainMenuSheetToggleLayout toggle_layout = layout;
            Context context = toggle_layout.getContext();
            VpnController vpn_controller = vpnManager;
            String string;
            // Indicator ordinal 0 shows the stored off message or plain off text, and 2 shows
            // connecting, or still connecting on a slow connection. Ordinal 3 shows the failure
            // text, and any other ordinal, 1 included, shows the on text or the private-mode-only
            // text.
            switch (ConcatUtil.ordinal(vpn_controller.getVpnIndicator())) {
                case 0:
                    if (vpn_controller.offStatus.hasMessage()) {
                        string = vpn_controller.offStatus.getMessage(context);
                    } else {
                        string = context.getString(R.string.turned_off);
                    }
                    break;
                case 2:
                    if (vpn_controller.connectionWatcher.slowConnection) {
                        string = context.getString(R.string.vpn_status_still_connecting);
                    } else {
                        string = context.getString(R.string.vpn_status_connecting);
                    }
                    break;
                case 3:
                    string = context.getString(R.string.vpn_status_connection_failed);
                    break;
                default:
                    if (vpn_controller.state.onlyInIncognito) {
                        string = context.getString(R.string.main_menu_vpn_private_mode_only);
                    } else {
                        string = context.getString(R.string.turned_on);
                    }
                    break;
            }

            toggle_layout.overrideText = string;
            toggle_layout.updateTitleText();
        }

        @Override
        public final void runAfterConfirmation(ConfirmedToggleAction action) {
            // Mirrors DataSavingsToggle's check. It warns when the preference is on, compression
            // is on and isVpnActive is false; otherwise the action runs directly.
            boolean status = conflictHelper.settingsManager.getCompression();
            if (conflictHelper.settingsManager.getBooleanPref(
                    "show_conflicting_settings_warning")
                    && status && !conflictHelper.vpnManager.isVpnActive()) {
                ConflictWarningHelper conflict_warning_helper = conflictHelper;
                Context context = conflict_warning_helper.context;
                String header = context.getString(R.string.data_savings_will_be_switched_off);
                String punctuated = context.getString(R.string.vpn_disables_data_savings_punctuated);
                String explanation = context.getString(R.string.main_menu_vpn_data_savings_explanation);
                ConflictWarningHelper.ConflictWarningDialog dialog = new ConflictWarningHelper.ConflictWarningDialog(header, punctuated, explanation,
                        conflictHelper.settingsManager, action);

                conflict_warning_helper.dialogHost.enqueue(dialog);
            } else {
                action.run();
            }
        }

        @Override
        public final void onVpnFailed() {
        }

        @Override
        public final void onStateChanged() {
            // While the toggle is hidden, the label, animation and pendingRefresh are left as they
            // are until a later state change finds it visible.
            if (updateVisibility()) {
                syncState();
                boolean result = vpnManager.isVpnActive();
                ToggleAnimationView forground = layout.getAnimationView();
                boolean state = result;
                if (state != forground.pendingRefresh) {
                    forground.pendingRefresh = state;
                    forground.invalidate();
                }
            }
        }

        @Override
        public final void onVpnPrepared() {
            // Only the label is refreshed here; selection and animation change only in syncState.
            refreshLabel();
        }

        @Override
        public final void onVpnStopped() {
            updateTitle();
        }

        /**
         * Called from onDestroy. It undoes the observer added in ToggleDataHandler's constructor
         * and the click listener from ToggleItem.
         */
        public final void removeListener() {
            layout.setOnClickListener(null);
            vpnManager.removeObserver(this);
        }

        /**
         * Unlike SettingToggle.refresh, the selection comes from the indicator. Ordinals 1 and 2
         * count as selected, so a toggle that is still connecting already looks selected.
         */
        public final void syncState() {
            refreshLabel();
            VpnController vpnController = vpnManager;
            int vpnState = vpnController.getVpnIndicator();
            int stateOrdinal = ConcatUtil.ordinal(vpnState);
            boolean status = stateOrdinal == 1 || stateOrdinal == 2;
            MainMenuSheetToggleLayout toggle_layout = layout;
            toggle_layout.selected = status;
            toggle_layout.updateShadow();
            VpnToggleAnimator vpnAnimator = this.vpnAnimator;
            // The animator stores the raw indicator value, so a repeated value plays nothing. As
            // in refresh, the value is stored even when no composition is loaded.
            if (vpnState != vpnAnimator.state) {
                vpnAnimator.state = vpnState;
                ToggleAnimationView animationView = vpnAnimator.toggleView;
                if (animationView.getComposition() != null) {
                    // Ordinal 2 plays offRange unless offRange or onRange is current. Ordinal 1
                    // plays connectingRange when onRange is current, offRange when neither range
                    // is current, and nothing when offRange is current. Ordinals 0 and 3 always
                    // play reverseRange, and any other ordinal plays nothing.
                    switch (ConcatUtil.ordinal(vpnState)) {
                        default:
                            return;
                        case 2:
                            LottieAnimationView.FrameRange currentRange = vpnAnimator.currentRange;
                            if (!(currentRange == VpnToggleAnimator.offRange
                                    || currentRange == VpnToggleAnimator.onRange)) {
                                vpnAnimator.playRange(VpnToggleAnimator.offRange);
                            }
                            return;
                        case 1:
                            LottieAnimationView.FrameRange currentRange2 = vpnAnimator.currentRange;
                            if (currentRange2 == VpnToggleAnimator.onRange) {
                                vpnAnimator.playRange(VpnToggleAnimator.connectingRange);
                            } else if (!(currentRange2 == VpnToggleAnimator.offRange
                                    || currentRange2 == VpnToggleAnimator.onRange)) {
                                vpnAnimator.playRange(VpnToggleAnimator.offRange);
                            }
                            return;
                        case 0:
                        case 3:
                            vpnAnimator.playRange(VpnToggleAnimator.reverseRange);
                            return;
                    }
                }
            }
        }

        /**
         * Uses vpn_pro_title when isVpnActive is true and vpn_title otherwise; it runs at
         * construction and from onVpnStopped.
         */
        public final void updateTitle() {
            MainMenuSheetToggleLayout toggleLayout = layout;
            String key = toggleLayout.getContext().getString(
                    vpnManager.isVpnActive() ? R.string.vpn_pro_title : R.string.vpn_title);
            ((StylingTextView) toggleLayout.binding.title).setText(key);
        }

        /**
         * Returns the visibility so that onStateChanged can skip work while the toggle is hidden.
         * A disallowed VPN hides the toggle whatever the stored bit says.
         */
        public final boolean updateVisibility() {
            VpnController vpn_controller = vpnManager;
            // The toggle is only shown while bit 8 is set in the stored VPN settings.
            boolean enableSpeedDial = vpn_controller.isVpnAllowed() && (
                    ((VpnSettingsStore.Settings) VpnSettingsStore.getInstance(vpn_controller.appContext)
                            .getValue()).version & 8L) != 0L;
            MainMenuSheetToggleLayout toggle_layout = layout;
            if (enableSpeedDial) {
                toggle_layout.setVisibility(View.VISIBLE);
                return true;
            }
            toggle_layout.setVisibility(View.GONE);
            return false;
        }
    }

    /**
     * All four toggles are built before any is synced, and listeners are added only afterwards.
     * The VPN and data-savings toggles share one ConflictWarningHelper, so their conflict checks
     * read the same settings manager and VPN controller and queue on the same dialog host.
     */
    public ToggleDataHandler(Context context, MainMenuServices host,
                             MainMenuSheetToggleLayout vpn_toggle,
                             MainMenuSheetToggleLayout data_savings_toggle,
                             MainMenuSheetToggleLayout ad_block_toggle,
                             MainMenuSheetToggleLayout night_mode_toggle, View current_view) {

        resources = context.getResources();

        this.host = host;

        VpnController vpn_controller = host.vpnController;
        ConflictWarningHelper conflict_warning_helper = new ConflictWarningHelper(
                context, host.settingsManager, vpn_controller, host.dialogHost);

        vpnToggle = new VpnToggle(vpn_toggle, new ToggleForwarder(this),
                vpn_controller, host.featureUsageTracker, conflict_warning_helper);

        dataSavingsToggle = new DataSavingsToggle(data_savings_toggle,
                new ToggleForwarder(this),
                host.settingsManager, conflict_warning_helper);

        adBlockToggle = new AdBlockToggle(ad_block_toggle, new ToggleForwarder(this), host.settingsManager,
                host.adBlockAvailable);

        nightModeToggle = new NightModeToggle(night_mode_toggle, new ToggleForwarder(this), host.settingsManager,
                host.nightModeScheduler, host.featureUsageTracker);

        view = current_view;

        // syncState runs before addObserver, so the label, selection and the animator's stored
        // state are set before the first callback can arrive.
        vpnToggle.syncState();
        vpnToggle.vpnManager.addObserver(vpnToggle);
        vpnToggle.vpnAnimator.updateState();
        // refresh sets checked from the compression setting before the frame below is chosen from
        // it: 25 when checked, 51 otherwise.
        dataSavingsToggle.refresh();

        // Jump straight to the resting frame of the current state.
        ToggleSwitchAnimation animated_switch_state = dataSavingsToggle.switchState;
        int animation_state;
        boolean status = animated_switch_state.checked;
        if (status) {
            animation_state = 25;
        } else {
            animation_state = 51;
        }
        animated_switch_state.animationView.playWithCallback(0, animation_state, animation_state, null);

        // Same sequence as for data savings. refresh sets checked from isActive first, which reads
        // false whenever ad blocking is unsupported.
        adBlockToggle.refresh();
        ToggleSwitchAnimation switch_state = adBlockToggle.switchState;
        int to_state;
        if (switch_state.checked) {
            to_state = 25;
        } else {
            to_state = 51;
        }
        switch_state.animationView.playWithCallback(0, to_state, to_state, null);
        // attach also adds the NightMode and scheduler listeners that detach removes in onDestroy.
        nightModeToggle.attach();
        // Registered last. onDestroy removes it again.
        host.settingsManager.addListener(this);
    }

    /**
     * Maps setting keys to toggles: the two night-mode keys refresh the night-mode toggle,
     * compression refreshes data savings, and ad_blocking refreshes ad block. Other keys are
     * ignored, and the VPN toggle is refreshed by its own observer callbacks instead.
     */
    @Override
    public final void onSettingChanged(String key) {
        switch (key) {
            default:
                return;
            case "night_mode":
            case "night_mode_schedule":
                nightModeToggle.refresh();
                return;
            case "compression":
                dataSavingsToggle.refresh();
                return;
            case "ad_blocking":
                adBlockToggle.refresh();
                return;
        }
    }

    /**
     * Removes this handler from the lifecycle and from the settings listeners, then releases each
     * toggle. Data savings and ad block registered nothing beyond their click listeners, so
     * clearing those is enough.
     */
    @Override
    public final void onDestroy(LifecycleOwner lifecycle_owner) {
        lifecycle_owner.getLifecycle().removeObserver(this);
        host.settingsManager.removeListener(this);
        vpnToggle.removeListener();
        dataSavingsToggle.layout.setOnClickListener(null);
        adBlockToggle.layout.setOnClickListener(null);
        nightModeToggle.detach();
    }

    /**
     * Reports the feature to the event reporter first. Nothing more happens unless enabled is
     * true. Then, with showIntro set, VPN and night mode open their settings with the first-use
     * flag; every other enabling case shows a snackbar. Example: feature 1, enabled and showIntro
     * both true, opens no settings screen, so the snackbar appears with the data-savings name.
     */
    public static void showFeatureEnabled(ToggleDataHandler handler, int feature, boolean enabled, boolean showIntro) {
        MainMenuServices host = handler.host;
        switch (feature) {
            case 0:
                host.eventReporter.onKeyboardShow(MainMenuAction.VPN_TOGGLE);
                break;
            case 1:
                host.eventReporter.onKeyboardShow(MainMenuAction.DATA_SAVINGS_TOGGLE);
                break;
            case 2:
                host.eventReporter.onKeyboardShow(MainMenuAction.AD_BLOCK_TOGGLE);
                break;
            case 3:
                host.eventReporter.onKeyboardShow(MainMenuAction.NIGHT_MODE_TOGGLE);
                break;
            default:
                break;
        }

        // VPN and night mode open their settings with the first-use dialog instead of a snackbar.
        boolean settingsOpened = false;
        if (showIntro && enabled) {
            if (feature == 0) {
                BrowserNavigator host_navigator = (BrowserNavigator) host.navigator;
                Bundle arguments = new Bundle();
                arguments.putBoolean("EXTRA_SHOW_FTU_DIALOG", true);
                host_navigator.openFragment(arguments, VpnSettingsFragment.class);
                settingsOpened = true;
            } else if (feature == 3) {
                BrowserNavigator host_navigator = (BrowserNavigator) host.navigator;
                Bundle arguments = new Bundle();
                arguments.putBoolean("EXTRA_SHOW_FTU_DIALOG", true);
                host_navigator.openFragment(arguments, NightModeSettingsFragment.class);
                settingsOpened = true;
            }
        }

        if (!settingsOpened && enabled) {
            Resources resources = handler.resources;
            String featureName;
            switch (feature) {
                case 0:
                    featureName = resources.getString(R.string.vpn_title);
                    break;
                case 1:
                    featureName = resources.getString(R.string.settings_data_savings_button);
                    break;
                case 2:
                    featureName = resources.getString(R.string.settings_ad_blocking_enable_button);
                    break;
                case 3:
                    featureName = resources.getString(R.string.settings_night_mode_title);
                    break;
                default:
                    // Unknown feature ids still get a snackbar, with the fallback name in the
                    // message.
                    featureName = "";
                    break;
            }
            String message = resources.getString(R.string.main_menu_feature_enabled, featureName);
            View anchor = handler.view;
            SnackbarWrapper snackbar = SnackbarWrapper.make(5000, anchor, message);

            // The settings action receives the handler and the same feature id that chose the name
            // above.
            FeatureSettingsClickListener settingsClick = new FeatureSettingsClickListener(handler, feature);
            snackbar.setAction(R.string.settings_title, settingsClick);
            snackbar.addElevation(anchor);
            snackbar.show();
        }
    }
}
