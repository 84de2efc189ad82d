/*
 * Answers sync questions by calling into N, and most queries return a fixed answer while feature
 * flag 1 is off. Static checks cover active, disabled, blocked and device-id state. An instance
 * keeps SyncListener observers and classifies the status number from N.MhJnoDjg. It also pushes
 * device ids down and forwards three remote-config values whenever the content cache reports a
 * load-state change.
 */
package com.opera.android.sync;

import J.N;

import android.text.TextUtils;

import org.chromium.base.ObserverList;
import org.chromium.base.annotations.CalledByNative;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import unnamed.ContentCache;
import unnamed.DeviceIdSets;
import unnamed.SyncDataType;
import unnamed.FeatureFlags;
import unnamed.RemoteConfigs;

public final class SyncStateManager implements ContentCache.Listener {
    public final ObserverList<SyncListener> observers =
            new ObserverList<>();

    public boolean enabled;
    public RemoteConfigs dataStore;

    /**
     * Flag off yields two empty sets. Otherwise two fresh sets go to N.M4jBymYh and are wrapped as
     * they stand after the call, first set first.
     */
    public static DeviceIdSets getSyncData() {
        if (!FeatureFlags.isEnabled(1)) {
            return new DeviceIdSets(
                    Collections.emptySet(), Collections.emptySet());
        }

        Set<SyncDataType> oauthEncodedIds = new HashSet<>();
        Set<SyncDataType> oauthOtherEncodedIds = new HashSet<>();

        N.M4jBymYh(oauthEncodedIds, oauthOtherEncodedIds);

        return new DeviceIdSets(oauthEncodedIds, oauthOtherEncodedIds);
    }

    /**
     * Builds the same first set as getSyncData and tests it against a SyncDataType built from
     * encodedId; the second set is thrown away.
     */
    public static boolean containsDevice(int encodedId) {
        if (!FeatureFlags.isEnabled(1)) return false;

        Set<SyncDataType> oauthEncodedIds = new HashSet<>();
        N.M4jBymYh(oauthEncodedIds, new HashSet<>());
        return oauthEncodedIds.contains(new SyncDataType(encodedId, ""));
    }

    public static boolean isSyncActive() {
        if (!FeatureFlags.isEnabled(1)) return false;

        return !N.MYS4ja7X()
                && N.MwnyOuYt()
                && N.MIiwR271();
    }

    /**
     * Unlike its neighbours, this returns true when flag 1 is off, so the feature being off counts
     * as disabled.
     */
    public static boolean isSyncDisabled() {
        if (!FeatureFlags.isEnabled(1)) return true;

        return N.MYS4ja7X();
    }

    /**
     * Needs status 5. Through short-circuit evaluation, the disabled and active checks only run
     * when N.MIiwR271 is false.
     */
    public static boolean isSyncBlocked() {
        if (!FeatureFlags.isEnabled(1)) return false;

        return N.MhJnoDjg() == 5
                && (N.MIiwR271() || isSyncDisabled() || isSyncActive());
    }

    @Override
    public void onLoadStateChanged(boolean synced) {
        RemoteConfigs.RemoteConfigSnapshot.RemoteConfigEntry clientIdInfoEntry =
                dataStore.getSnapshot().getEntry(30);
        String clientIdInfo = clientIdInfoEntry != null ? clientIdInfoEntry.value : null;
        RemoteConfigs.RemoteConfigSnapshot.RemoteConfigEntry serverIdInfoEntry =
                dataStore.getSnapshot().getEntry(31);
        String serverIdInfo = serverIdInfoEntry != null ? serverIdInfoEntry.value : null;
        RemoteConfigs.RemoteConfigSnapshot.RemoteConfigEntry deviceEntry =
                dataStore.getSnapshot().getEntry(32);
        String devicePrefix = deviceEntry != null ? deviceEntry.value : null;
        N.MkNWHFlh(
                TextUtils.isEmpty(clientIdInfo) ? null : clientIdInfo,
                TextUtils.isEmpty(serverIdInfo) ? null : serverIdInfo,
                TextUtils.isEmpty(devicePrefix) ? null : devicePrefix);
    }

    public void addListener(SyncListener listener) {
        observers.addObserver(listener);
    }

    /**
     * Status 1, 3 or 5 counts as syncing; for example, 3 gives true and 2 gives false.
     */
    public boolean isSyncing() {
        if (!FeatureFlags.isEnabled(1)) return false;

        int status = N.MhJnoDjg();
        return status == 1
                || status == 3
                || status == 5;
    }

    /**
     * Status 1 always counts as stopped. Status 5 counts only while isSyncBlocked is false, which
     * reads the status a second time.
     */
    public boolean isSyncStopped() {
        if (!FeatureFlags.isEnabled(1)) return false;

        int status = N.MhJnoDjg();
        return status == 1
                || (status == 5
                && !isSyncBlocked());
    }

    public void removeListener(SyncListener listener) {
        observers.removeObserver(listener);
    }

    /** The engine's sync has started up, stopped (no account syncs yet): the app's sync listeners hear onSyncStop. */
    @CalledByNative
    public static void onSyncStopped() {
        for (SyncListener observer : unnamed.AppServices.getSync().observers) observer.onSyncStop();
    }

    /**
     * With the flag off, both the native call and the notifications are skipped. Ids are copied in
     * the set's iteration order. Observers hear onSyncDataChanged(false) only after N.MCwUkZBk has
     * the ids.
     */
    public void notifyDeviceIds(Set<SyncDataType> encodedIds) {
        if (!FeatureFlags.isEnabled(1)) return;

        int[] encodedDeviceIds = new int[encodedIds.size()];
        int i = 0;
        for (SyncDataType encodedDeviceId : encodedIds) {
            encodedDeviceIds[i++] = encodedDeviceId.id;
        }

        N.MCwUkZBk(encodedDeviceIds);
        for (SyncListener observer : observers) observer.onSyncDataChanged(false);
    }

    /**
     * Only onSyncStatusChanged lacks a default, so every implementer must define it.
     */
    public interface SyncListener {
        default void onSyncReset() {}

        default void onSyncStart() {}

        default void onSyncStop() {}

        void onSyncStatusChanged(int status);

        default void onSyncDataChanged(boolean d) {}
    }

    /**
     * Whether sync runs on the user's own passphrase: one is stored (the pairing sign-in's "bp"
     * entry) rather than the account's token standing in for it.
     */
    public static boolean usesCustomPassphrase() {
        com.opera.android.touch.SignInManager signIn = com.opera.android.OperaApplication
                .fromContext(unnamed.AppServices.appContext).getTouchDispatcher().getAuthHelper();
        return signIn != null && signIn.preferences.get().getString("bp", null) != null;
    }
}
