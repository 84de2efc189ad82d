/*
 * Callback whose behaviour is chosen by kind: 0 delivers a PasswordSource into a
 * BasePasswordsSettingsFragment holder, and any other kind stores a picked Uri as the downloads
 * location string in SettingsManager.
 */
package com.opera.android.settings;

import android.net.Uri;

import com.opera.android.utilities.ConfigurableLiveData;
import com.opera.api.Callback;

import unnamed.PasswordSource;

public final class DownloadsLocationCallback implements Callback {
    public final int kind;
    public final Object target;

    public DownloadsLocationCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResult2(Object value) {
        switch (this.kind) {
            case 0: {
                BasePasswordsSettingsFragment.Holder holder = (BasePasswordsSettingsFragment.Holder) this.target;
                PasswordSource source = (PasswordSource) value;
                // Once the holder is loaded, late results are closed and dropped; before that, the
                // previous source is closed and replaced so that only one stays open.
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
                SettingsManager manager = (SettingsManager) this.target;
                Uri uri = (Uri) value;
                // The value must be a non-null Uri, since toString is called on it.
                manager.setStringSetting("downloads_location", uri.toString());
                return;
            }
        }
    }
}
