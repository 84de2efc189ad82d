/*
 * Handles checked-state changes for one settings switch. The kind given at construction picks
 * which screen owner is and which setting the switch controls. Most branches write the new state
 * as 0/1 to a named int setting. The sync, tracker-blocking and VPN branches may instead launch a
 * flow, queue a prompt or reset the switch.
 */
package unnamed;

import J.N;

import android.util.SparseArray;

import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.settings.ExternalAppsSettingsFragment;
import com.opera.android.settings.SettingsManager;
import com.opera.android.sync.SyncStateManager;
import com.opera.android.touch.TouchConnectSheet;
import com.opera.android.vpn.VpnInformationDialog;
import com.opera.android.vpn.VpnLoadingFailureNotifier;

import kotlin.reflect.KProperty;

public final class SwitchCheckedListener implements OperaSwitch.OnCheckedChangeListener {

    /**
     * 0 addresses, 1 external apps, 2 sync, 3 secure DNS, 4 accessibility, 5 gesture shortcut, 6
     * security; any other value is the VPN dialog. A wrong owner type fails the cast in
     * onCheckedChanged.
     */
    public final int kind;
    /** The screen of the kind's branch (a settings fragment, or the VPN dialog). */
    public final Object owner;

    public SwitchCheckedListener (Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override public final void onCheckedChanged (OperaSwitch operaSwitch) {
        final Object owner = this.owner;
        switch (this.kind) {
            case 0:
                AddressesSettingsFragment addressesSettingsFragment = (AddressesSettingsFragment) owner;
                kotlin.reflect.KProperty<Object>[] settableValueArr4 = AddressesSettingsFragment.properties;
                ActionHandler addressesSettingsViewModel = addressesSettingsFragment.getViewModel();
                boolean isChecked = operaSwitch.isChecked();
                addressesSettingsViewModel.nativeBridge.getClass();
                // Passes the checked state to N.MzJtaipY and writes no setting here.
                N.MzJtaipY(isChecked);
                return;
            case 1:
                ExternalAppsSettingsFragment externalAppsSettingsFragment = (ExternalAppsSettingsFragment) owner;
                // Reads the fragment's own bound toggle rather than the switch passed in.
                int isChecked2 = ((OperaSwitch) externalAppsSettingsFragment.binding.toggle).isChecked() ? 1 : 0;
                externalAppsSettingsFragment.settings.setIntSetting(isChecked2, "page_menu_show_open_in_external_app");
                return;
            case 2:
                SyncSettingsFragment syncSettingsFragment = (SyncSettingsFragment) owner;
                int i = SyncSettingsFragment.DEFAULT_FLAGS;
                syncSettingsFragment.getClass();
                boolean isChecked3 = operaSwitch.isChecked();
                AccountManager2 accountManager2 = syncSettingsFragment.accountManager;
                SyncStateManager syncStateManager = syncSettingsFragment.syncStateManager;
                // While sync is paused (the check SyncBackupViewModel titles "paused"), turning sync on only
                // starts the sign-in again and puts the switch back off. Turning it off here changes nothing.
                if (ObjectUtils.isSyncPaused(accountManager2, syncStateManager)) {

                    if (isChecked3) {
                        OnboardingNavigator.launchSignIn(syncSettingsFragment.requireContext(), syncStateManager, new SignInCallback2(syncSettingsFragment, 1));
                        syncSettingsFragment.syncSwitch.setChecked(false);
                    }
                } else if (!accountManager2.isLoggedIn()) {
                    if (isChecked3) {
                        ViewFinder.of(syncSettingsFragment.requireContext()).enqueue(new TouchConnectSheet.TouchConnectSheetCallback(syncSettingsFragment, false, new TouchConnectSheet.ConnectOption[]{TouchConnectSheet.ConnectOption.CONNECT, TouchConnectSheet.ConnectOption.SIGN_IN, TouchConnectSheet.ConnectOption.CREATE_ACCOUNT}, syncSettingsFragment.syncSwitch));
                        syncSettingsFragment.syncSwitch.setChecked(false);
                    }
                } else {

                    // Only when logged in and not paused is the choice recorded. Marking pending
                    // changes dirty and refreshing the views follow from that.
                    syncSettingsFragment.syncEnabled = isChecked3;
                    syncSettingsFragment.pendingChanges.dirty = true;
                    syncSettingsFragment.updateViews();
                }
                return;
            case 3:
                SecureDnsSettingsFragment secureDnsSettingsFragment = (SecureDnsSettingsFragment) owner;
                SparseArray<SettingsManager.DnsMode> dnsModesMap2 = SecureDnsSettingsFragment.providerIdMap;
                secureDnsSettingsFragment.getClass();

                int isChecked4 = operaSwitch.isChecked() ? 1 : 0;
                secureDnsSettingsFragment.viewModel.dnsSettings.settingsManager.setIntSetting(isChecked4, "dns_over_https_enabled");
                // 8 and 0 are View.GONE and View.VISIBLE, so the provider choices show only while
                // DNS-over-HTTPS is on.
                secureDnsSettingsFragment.viewBinding.dnsProviderGroup.setVisibility(!operaSwitch.isChecked() ? 8 : 0);
                return;
            case 4:
                AccessibilitySettingsFragment accessibilitySettingsFragment = (AccessibilitySettingsFragment) owner;
                KProperty<Object>[] settableValueArr3 = AccessibilitySettingsFragment.PROPERTIES;
                AccessibilitySettingsViewModel accessibilitySettingsViewModel = accessibilitySettingsFragment.getViewModel();
                accessibilitySettingsViewModel.settingsManager.setIntSetting(operaSwitch.isChecked() ? 1 : 0, "force_enable_zoom");
                return;
            case 5:
                GestureShortcutSettingsFragment gestureShortcutSettingsFragment = (GestureShortcutSettingsFragment) owner;
                KProperty<Object>[] settableValueArr2 = GestureShortcutSettingsFragment.PROPERTIES;
                SwipeGestureViewModel gestureShortcutSettingsViewModel = gestureShortcutSettingsFragment.getViewModel();

                gestureShortcutSettingsViewModel.settingsManager.setIntSetting(operaSwitch.isChecked()
                  ? 1 : 0, "main_menu_swipe_gesture_enabled");
                return;
            case 6:
                SecuritySettingsFragment securitySettingsFragment = (SecuritySettingsFragment) owner;
                KProperty<Object>[] settableValueArr = SecuritySettingsFragment.delegatedProperties;
                PrivacySettingsViewModel privacySettingsViewModel = securitySettingsFragment.getViewModel();
                boolean isChecked5 = operaSwitch.isChecked();
                // The tracker_blocker setting is written only if trackerBlockingEnabled is already
                // true. Otherwise the switch state is not saved and a ViewModelTask is queued on
                // promptQueue instead.
                if (privacySettingsViewModel.trackerBlockingEnabled.get().booleanValue()) {
                    privacySettingsViewModel.settingsManager.setIntSetting(isChecked5 ? 1 : 0, "tracker_blocker");
                    return;
                }
                ViewModelTask consentTask = new ViewModelTask(privacySettingsViewModel, 29);
                privacySettingsViewModel.promptQueue.enqueue(consentTask);
                return;
            default:
                VpnInformationDialog vpnInformationDialog = (VpnInformationDialog) owner;
                vpnInformationDialog.getClass();
                boolean isChecked6 = operaSwitch.isChecked();
                // The VPN state is always updated first. After a load failure, switching off runs
                // retryAction and switching on does nothing more.
                vpnInformationDialog.vpnState.setVpnEnabled(isChecked6);
                if (vpnInformationDialog.failureNotifier.failure != VpnLoadingFailureNotifier.FailureType.None) {
                    if (isChecked6) {
                        return;
                    }
                    vpnInformationDialog.retryAction.run();
                }
        }
    }
}
