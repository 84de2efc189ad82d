/*
 * Caches remote VPN settings under the name vpn_settings, reached through ContentCache.getOrCreate
 * with CACHE_FACTORY. Both stored content and raw bytes are decoded by the same Settings
 * constructor, while createEmpty supplies an all-default instance.
 */
package com.opera.android.vpn;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import unnamed.ContentCache;
import unnamed.ExtendedDataInputStream;
import unnamed.MultiTypeCallback;
import unnamed.RemoteConfigType;

public final class VpnSettingsStore extends ContentCache {
    public static final MultiTypeCallback CACHE_FACTORY = new MultiTypeCallback(15);

    public VpnSettingsStore() {
        super(RemoteConfigType.VPN_SETTINGS, 17, "vpn_settings");
    }

    public static VpnSettingsStore getInstance(@NonNull Context context) {
        return (VpnSettingsStore) ContentCache.getOrCreate(context, RemoteConfigType.VPN_SETTINGS, CACHE_FACTORY);
    }

    @Override
    public Object createEmpty() {
        return new Settings();
    }

    @Override
    public Object readContent(@NonNull ExtendedDataInputStream in) throws IOException {
        return new Settings(in);
    }

    @Override
    public Object parseContent(@NonNull byte[] bytes) throws IOException {
        ExtendedDataInputStream in = new ExtendedDataInputStream(new ByteArrayInputStream(bytes));
        return new VpnSettingsStore.Settings(in);
    }

    public static final class Settings {

        public final int version;

        /**
         * Reads a 4-byte timestamp and a 2-byte unsigned version. Only if bytes remain does it
         * read a one-byte pin count, followed by that many short strings.
         */
        public Settings(ExtendedDataInputStream in) throws IOException {
            // Masking with 4294967295L keeps the int unsigned: a raw value of -1 becomes
            // 4294967295 instead of staying negative.
            this.timestamp = in.readInt() & 4294967295L;
            this.version = in.readUnsignedShort();
            // No trailing bytes leaves certificatePins null, while a count byte of 0 gives an
            // empty array, so the two cases stay distinct.
            if (in.available() > 0) {
                int count = in.readUnsignedByte();
                this.certificatePins = new String[count];
                for (int i = 0; i < count; i++) {
                    String pin = in.readShortString();
                    // Each pin gets a sha256/ prefix, and a null read still fills its slot, so the
                    // array length equals the count.
                    this.certificatePins[i] = pin != null ? "sha256/".concat(pin) : "";
                }
            } else {
                this.certificatePins = null;
            }
        }

        public Settings() {
            this.timestamp = 0L;
            this.version = 0;
            this.certificatePins = null;
        }

        public final String[] certificatePins;

        public final long timestamp;

    }
}
