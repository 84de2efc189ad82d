package unnamed;

import com.opera.android.settings.SettingsManager;
import com.opera.android.sync.SyncStateManager;

import java.util.Set;

/**
 * Stops syncing one data type (id 3 passwords, 1 bookmarks) before its local data is cleared: the
 * reverse of SyncHintCard.enableSyncWithPassword. The type is the available one with that id; it
 * leaves the enabled set, sync is told the new set, and the type's setting is turned off in the
 * settings manager handed in.
 */
public final class SyncDisabler {

    @SuppressWarnings("unchecked")
    public static void disable(int id, SyncStateManager sync, Object settingsHandler) {
        DeviceIdSets syncData = SyncStateManager.getSyncData();
        for (Object available : syncData.availableTypes) {
            SyncDataType type = (SyncDataType) available;
            if (type.id != id) {
                continue;
            }
            Set<SyncDataType> enabled = syncData.enabledTypes;
            enabled.remove(type);
            sync.notifyDeviceIds(enabled);
            ((SettingsManager) settingsHandler).setIntSetting(0, SettingsManager.getSyncDataTypeKey(type));
            return;
        }
    }
}
