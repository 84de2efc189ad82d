/*
 * One listener class serves switches on three settings fragments. The type fixed at construction
 * chooses the branch. Each branch stores the switch's new state as 1 or 0 in an int setting,
 * except that the sync branch first checks the pairing state.
 */
package unnamed;

import android.content.Context;

import com.opera.android.BaseFragment;
import com.opera.android.custom_views.OperaSwitch;

public final class SwitchChangeListener implements OperaSwitch.OnCheckedChangeListener
{
    public final int type;
    public final BaseFragment target;
    
    /**
     * The type must correspond to the target's actual fragment class; no check happens until the
     * switch is toggled.
     */
    public SwitchChangeListener(final BaseFragment target, final int type) {
        this.type = type;
        this.target = target;
    }
    
    @Override
    public final void onCheckedChanged(final OperaSwitch operaSwitch) {
        final int type = this.type;
        final BaseFragment target = this.target;
        // The type picks the fragment: 0 means SyncSettingsFragment, 2 SecuritySettingsFragment,
        // anything else GestureShortcutSettingsFragment. The cast fails if the target does not match.
        switch (type) {
            case 2: {
                // The privacy page's safe browsing switch, stored as 1 or 0.
                final SecuritySettingsFragment securitySettingsFragment = (SecuritySettingsFragment) target;
                securitySettingsFragment.getViewModel().settingsManager.setIntSetting(operaSwitch.isChecked() ? 1 : 0, "safe_browsing_enabled");
                return;
            }
            case 0: {
                final SyncSettingsFragment syncSettingsFragment = (SyncSettingsFragment)target;
                final boolean checked = operaSwitch.isChecked();
                // A pairing state below 2 blocks the change. Turning the switch on shows the
                // sign-in notice and unchecks myFlowSwitch, and turning it off does nothing, so
                // my_flow_visible keeps its value.
                if (syncSettingsFragment.touchController.getPairingState() < 2) {
                    if (checked) {
                        ByteStringUtils.showSignInRequired(syncSettingsFragment.requireContext());
                        syncSettingsFragment.myFlowSwitch.setChecked(false);
                    }
                }
                else {
                    // Hiding the flow while paired also deletes "unread_message" from the "flow"
                    // preferences.
                    if (!checked) {
                        final Context context = syncSettingsFragment.requireContext();
                        new org.chromium.base.b<>();
                        PrefsUtil.remove(PrefsUtil.getPreferences(context, syncSettingsFragment.taskExecutor, "flow", new PrefsMigration[0]).get(), "unread_message");
                    }
                    syncSettingsFragment.settingsManager.setIntSetting(checked ? 1 : 0, "my_flow_visible");
                    // Refreshes the fragment's views after the setting is written, so they reflect
                    // the new value.
                    syncSettingsFragment.updateViews();
                }
                return;
            }
            default: {
                final GestureShortcutSettingsFragment gestureShortcutSettingsFragment = (GestureShortcutSettingsFragment)target;
                final kotlin.reflect.KProperty<Object>[] properties = GestureShortcutSettingsFragment.PROPERTIES;
                final SwipeGestureViewModel holder = gestureShortcutSettingsFragment.getViewModel();
                final boolean checked = operaSwitch.isChecked();
                // The stored value tracks the switch exactly: checked stores 1 and unchecked
                // stores 0.
                holder.settingsManager.setIntSetting(checked ? 1 : 0, "tab_switch_swipe_gesture_enabled");
                return;
            }
        }
    }
}
