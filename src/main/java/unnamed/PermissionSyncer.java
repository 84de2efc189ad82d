package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.concurrent.Executor;

/**
 * The sites' permissions on disk (permissions.bin): version 1, the site count, then each site's
 * name and settings as EnumSettings.writeTo writes them.
 */
public final class PermissionSyncer {
    public final Context context;
    /** Writes the file off the main thread, one write after another. */
    public final Executor executor = AsyncTask.SERIAL_EXECUTOR;

    public PermissionSyncer(Context context, Object handler) {
        this.context = context.getApplicationContext();
    }

    /** The stored settings by site; an unknown type or permission name is skipped. */
    public static HashMap<String, EnumSettings> readPermissions(ObjectInputStream in)
            throws IOException, ClassNotFoundException {
        if (in.readInt() != 1) {
            throw new IOException("Unknown permissions file version");
        }
        int sites = in.readInt();
        HashMap<String, EnumSettings> map = new HashMap<>();
        for (int i = 0; i < sites; i++) {
            String site = (String) in.readObject();
            if (in.readInt() != 1) {
                throw new IOException("Unknown site permissions version");
            }
            int count = in.readInt();
            EnumMap<PermissionType, EnumSettings.SettingEntry> settings = new EnumMap<>(PermissionType.class);
            for (int k = 0; k < count; k++) {
                String type = (String) in.readObject();
                String value = (String) in.readObject();
                try {
                    settings.put(PermissionType.valueOf(type), new EnumSettings.SettingEntry(Permission.valueOf(value), true));
                } catch (IllegalArgumentException e) {
                    // A type or state this version does not know.
                }
            }
            map.put(site, new EnumSettings(settings));
        }
        return map;
    }
}
