package unnamed;

import android.view.View;

import com.opera.android.OperaApplication;
import com.opera.android.settings.SiteSettingsFragment;

/**
 * One click listener for several screens: the kind picks what a click does, and the target must
 * have the type that kind casts it to.
 */
public final class PrimaryClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public PrimaryClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (kind) {
            case 0: {
                // A connected device's disconnect button: the spinner stands in for the button
                // until the device list changes and the row is bound again.
                ConnectedDevicesFragment.DeviceViewHolder holder = (ConnectedDevicesFragment.DeviceViewHolder) target;
                holder.disconnectButton.setVisibility(View.GONE);
                holder.disconnectSpinner.setVisibility(View.VISIBLE);
                OperaApplication.fromContext(view.getContext()).getTouchDispatcher().revokeDevice(holder.deviceId);
                return;
            }
            case 2:
                // The language settings' app language row: the language chooser.
                ((com.opera.android.settings.LanguageSettingsFragment) target).translationHelper.openSettingsRoot();
                return;
            case 3:
                ((SiteSettingsFragment) target).settingsStore.openAutomaticDownloads();
                return;
            default:
                throw new IllegalStateException("Unknown click kind " + kind);
        }
    }
}
