/*
 * Callback with two roles chosen by kind: 0 hands a newly loaded PasswordSource to a
 * BasePasswordsSettingsFragment holder, and any other kind marks the pending refresh of a
 * SyncSettingsFragment as finished.
 */
package com.opera.android.settings;

import com.opera.android.utilities.ConfigurableLiveData;
import com.opera.api.Callback;

import unnamed.PasswordSource;
import unnamed.SyncSettingsFragment;

public final class PasswordsHolderCallback implements Callback {
    public final int kind;
    public final Object target;

    public PasswordsHolderCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResult2(Object value) {
        switch (this.kind) {
            case 0: {
                BasePasswordsSettingsFragment.Holder holder = (BasePasswordsSettingsFragment.Holder) this.target;
                PasswordSource source = (PasswordSource) value;
                // After the holder is loaded, a late source is closed and discarded; otherwise the
                // old source is closed before the new one replaces it, so at most one held source
                // stays open.
                if (holder.loaded) {
                    if (source != null) {
                        source.close();
                    }
                } else {
                    ConfigurableLiveData liveData = holder.liveData;
                    PasswordSource passwordSource = (PasswordSource) liveData.value;
                    if (passwordSource != null) {
                        passwordSource.close();
                    }
                    liveData.setValue(source);
                }
                return;
            }
            default: {
                SyncSettingsFragment fragment = (SyncSettingsFragment) this.target;
                // The result value is ignored here. Only the outstanding refresh (onResume) is cleared.
                fragment.cancellationSignal = null;
                return;
            }
        }
    }
}
