package unnamed;

import android.content.Context;
import android.os.Build;

import java.util.Collections;
import java.util.Set;

/**
 * Device models (Build.MODEL) on which a feature is not offered: the crypto wallet (Web3Provider
 * answers "Not supported on this device") and the night mode item. As with UnsupportedDevices, the
 * lists of such models are not part of the app's sources, so no model is excluded here.
 */
public final class DeviceSupport {
    public static final Set<String> WALLET_BLOCKED_MODELS = Collections.emptySet();
    public static final Set<String> NIGHT_MODE_EXCLUDED_MODELS = Collections.emptySet();

    private DeviceSupport() {
    }

    public static boolean isWalletBlocked() {
        return WALLET_BLOCKED_MODELS.contains(Build.MODEL);
    }

    public static boolean isExcluded(Context context) {
        return NIGHT_MODE_EXCLUDED_MODELS.contains(Build.MODEL);
    }
}
