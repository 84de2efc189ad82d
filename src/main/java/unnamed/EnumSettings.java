/*
 * Holds a map from PermissionType to a permission value and a flag, answers lookups with caller
 * defaults, and serialises the map as names.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.EnumMap;
import java.util.Map;

public final class EnumSettings {
    /**
     * Immutable pair of a permission value and a boolean flag, stored once per key.
     */
    public static final class SettingEntry {
        public final Permission value;
        public final boolean flag;

        public SettingEntry(Permission permission, boolean flag) {
            this.value = permission;
            this.flag = flag;
        }
    }

    public final EnumMap<PermissionType, SettingEntry> settings;

    public EnumSettings() {
        super();
        this.settings = new EnumMap<>(PermissionType.class);
    }

    /**
     * Wraps the given map as is, so later changes to that map show through this object.
     */
    public EnumSettings(EnumMap<PermissionType, SettingEntry> settings) {
        this.settings = settings;
    }

    /**
     * Copies only the map. The SettingEntry objects are shared, which is harmless because their
     * fields are final.
     */
    public EnumSettings(EnumSettings other) {
        this.settings = new EnumMap<>(other.settings);
    }

    public final Permission getValue(PermissionType key, Permission defaultValue) {
        SettingEntry value = this.settings.get(key);
        return value != null ? value.value : defaultValue;
    }

    /**
     * Returns null rather than false for an absent key, so callers can tell an unset key from one
     * set to off.
     */
    public final Boolean getBoolean(PermissionType key) {
        SettingEntry value = this.settings.get(key);
        return value == null ? null : Boolean.valueOf(value.flag);
    }

    /**
     * Output is a leading 1, then the entry count, then for each entry the key name and the
     * permission name as strings, in EnumMap key order.
     */
    public final void writeTo(ObjectOutputStream outputStream) throws IOException {
        outputStream.writeInt(1);
        EnumMap<PermissionType, SettingEntry> map = this.settings;
        outputStream.writeInt(map.size());
        for(Map.Entry<PermissionType, SettingEntry> entry : map.entrySet()) {
            outputStream.writeObject(entry.getKey().name());
            outputStream.writeObject(entry.getValue().value.name());
        }
    }
}
