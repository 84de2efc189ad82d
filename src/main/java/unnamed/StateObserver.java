package unnamed;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Observer;

import com.browser.operb.R;
import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.custom_views.StylingTextView;

import java.text.NumberFormat;

/**
 * Observer of a state stream, picked by kind, for its owner: RpcObserverHub (2),
 * MediaPlayerFullscreenFragment (3), FlexibleUpdateManager (7), PrivacyPermissionsFragment (8),
 * PersonalDataSettingsFragment (9), SecuritySettingsFragment (10), ShakeWinFrontendTabTracker and
 * NotificationsSettingsFragment (11). Kind 7 enables the update manager and reads its state;
 * kind 8 hands the site's permissions to the permissions page (its adapter, title, message, icon);
 * kind 9 shows the personal data state (CacheKey2), kind 10 the privacy and security state
 * (SettingsUiState), kind 11 hands the notification settings' state to the page (MultiTaskListener
 * kind 11). What the other kinds do with a new value is not told by their makers: they do not act yet.
 */
public final class StateObserver implements Observer<Object> {
    public final Object owner;
    public final int kind;

    public StateObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 7: {
                // The flexible update manager, on the main thread once it is made: it is enabled and
                // asks for its update state.
                FlexibleUpdateManager manager = (FlexibleUpdateManager) owner;
                manager.enabled = true;
                manager.updateState();
                return;
            }
            case 8: {
                // The site's permissions, as Pair<PermissionType, Permission> rows, go to the page's
                // adapter; the page is headed as the site's settings (SitePermissionsFragment), naming the site.
                PrivacyPermissionsFragment fragment = (PrivacyPermissionsFragment) owner;
                fragment.adapter.submitList((java.util.List) value);
                ((android.widget.TextView) fragment.binding.fifth).setText(R.string.per_site);
                ((android.widget.TextView) fragment.binding.label).setText(com.opera.android.browser.BrowserUtils.getHostString(
                        fragment.privacyMonitor.externalUrl.getValue()));
                ((StylingImageView) fragment.binding.fourth).setImageResource(R.drawable.ic_material_settings);
                return;
            }
            case 11:
                // The notification settings' state: MultiTaskListener kind 11 shows it on the
                // page's switches.
                new MultiTaskListener(owner, 11).accept(value);
                return;
            case 9: {
                PersonalDataSettingsFragment fragment = (PersonalDataSettingsFragment) owner;
                CacheKey2 state = (CacheKey2) value;
                PersonalDataSettingsBinding binding = fragment.getBinding();
                // The account header: the signed-in account's names, else the sign-in prompt.
                if (state.key instanceof AccountInfo.Present) {
                    AccountInfo.Present account = (AccountInfo.Present) state.key;
                    binding.settingsAccountTitle.setText(account.title);
                    binding.settingsAccountCaption.setText(account.subtitle);
                    binding.settingsAccountCaption.setVisibility(account.subtitle.isEmpty() ? View.GONE : View.VISIBLE);
                } else {
                    binding.settingsAccountTitle.setText(R.string.accounts_sign_in_title);
                    binding.settingsAccountCaption.setVisibility(View.GONE);
                }
                ((StylingTextView) binding.settingsSyncAndBackup.binding.statusView).setText(state.count);
                // The saved passwords, cards, addresses and contact infos (SyncBackupViewModel).
                fragment.showSaveCount(binding.settingsPasswords, state.index);
                fragment.showSaveCount(binding.settingsCards, state.depth);
                fragment.showSaveCount(binding.settingsAddresses, state.weight);
                fragment.showSaveCount(binding.settingsContactInfo, state.limit);
                return;
            }
            case 10: {
                SecuritySettingsFragment fragment = (SecuritySettingsFragment) owner;
                SettingsUiState state = (SettingsUiState) value;
                PrivacySettingsBinding binding = fragment.getBinding();
                Context context = binding.root.getContext();
                // The switches take the state silently: their listeners hear the user only.
                VpnState vpn = state.vpnState;
                binding.settingsVpn.setCaption(context.getString(vpn.title));
                binding.settingsVpn.setStatusText(context.getString(vpn.statusText));
                binding.settingsVpn.setStatusColor(ThemeAttributes2.resolveColorStateListWithDefault(context, vpn.statusColor));
                binding.settingsVpn.setEnabled(vpn.vpnAllowed);
                binding.settingsVpn.setCheckedSilently(vpn.privateTabsEnabled);
                showBlocked(binding.settingsAdBlocking, state.adBlockState, R.plurals.ads_blocked);
                showBlocked(binding.settingsTrackerBlocking, state.trackerState, R.plurals.trackers_blocked);
                binding.settingsCookies.setStatus(state.cookiesMode.getLabel(context.getResources()));
                // Safe browsing shows only where it can be had (Off: not on this device).
                binding.settingsSafeBrowsing.setVisibility(state.safeBrowsing instanceof ToggleState.Flag ? View.VISIBLE : View.GONE);
                if (state.safeBrowsing instanceof ToggleState.Flag) {
                    binding.settingsSafeBrowsing.setCheckedSilently(((ToggleState.Flag) state.safeBrowsing).enabled);
                }
                binding.settingsSecureDns.setStatus(context.getString(state.dnsText));
                binding.settingsBlockPopups.setCheckedSilently(state.blockPopups);
                binding.settingsClearDataOnExit.setStatus(state.exitClear instanceof ExitClearState.Selected
                        ? ExitDialogOptions.formatOptionTitles(context, ((ExitClearState.Selected) state.exitClear).options)
                        : context.getString(R.string.turned_off));
                return;
            }
            default:
                return;
        }
    }

    /** A blocking row: on or off, and the number blocked while that is shown, else its state text. */
    private static void showBlocked(OperaSwitch row, DisplayState state, int pluralsRes) {
        row.setCheckedSilently(state.active);
        row.setStatusText(state.visible
                ? row.getResources().getQuantityString(pluralsRes, state.primaryValue, NumberFormat.getNumberInstance().format(state.primaryValue))
                : row.getContext().getString(state.secondaryValue));
    }
}
