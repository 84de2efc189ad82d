/*
 * Gets crash keys as a name-to-value map and accepts a crash keys object.
 */
package unnamed;

import com.opera.android.crashhandler.OperaCrashKeys;

import java.util.Map;

public interface CrashKeysProvider {
    Map<String, String> getCrashKeys();

    void setCrashKeys(OperaCrashKeys keys);
}
