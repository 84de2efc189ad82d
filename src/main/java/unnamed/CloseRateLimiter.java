/*
 * Decides whether a prompt may show again after the user has closed it. The decision uses a close
 * count and a last-close time kept in shared preferences. The constructor sets close_time to now
 * if it is unset, recordClose adds one to close_count and resets close_time, and shouldPrompt
 * compares the time since the last close with the interval in days picked by the close count.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

public final class CloseRateLimiter {
    /**
     * Day intervals used when the settings give an empty list: 1 day before the first repeat, then
     * 3 days.
     */
    public static final int[] DEFAULT_INTERVALS = new int[] {1, 3};
    public final CloseStore closeStore;
    public final VpnReadyChecker vpnState;
    public final PremiumSettingsStore config;

    public CloseRateLimiter(
            PremiumBannerPrefsProvider premiumBannerPrefsProvider,
            VpnReadyChecker vpnReadyChecker,
            PremiumSettingsStore premiumSettingsStore) {
        closeStore = premiumBannerPrefsProvider;
        vpnState = vpnReadyChecker;
        config = premiumSettingsStore;
        // A stored 0 counts as unset, so the first interval is measured from the time this object
        // is built.
        if (premiumBannerPrefsProvider.preferences.get().getLong("close_time", 0) == 0) {
            premiumBannerPrefsProvider
                    .preferences
                    .get()
                    .edit()
                    .putLong("close_time", System.currentTimeMillis())
                    .apply();
        }
    }

    public final void recordClose() {
        PremiumBannerPrefsProvider premiumBannerPrefsProvider =
                (PremiumBannerPrefsProvider) closeStore;
        int i =
                premiumBannerPrefsProvider
                        .preferences
                        .get()
                        .getInt("close_count", 0);
        premiumBannerPrefsProvider
                .preferences
                .get()
                .edit()
                .putInt("close_count", i + 1)
                .apply();
        // Resetting close_time makes the next interval start at this close.
        premiumBannerPrefsProvider
                .preferences
                .get()
                .edit()
                .putLong("close_time", System.currentTimeMillis())
                .apply();
    }

    /**
     * Returns true only when settings flag 16 is set, the VPN checker reports ready, and the
     * interval for the current close count has passed.
     */
    public final boolean shouldPrompt() {
        ContentCache settings = config;
        boolean z =
                ((PremiumSettingsStore.Settings2) settings.awaitContent())
                        .hasFlag(16);
        boolean z2 = false;
        if (z && vpnState.isReady()) {
            int iClose_count;
            int[] iArr =
                    ((PremiumSettingsStore.Settings2) settings.awaitContent()).values;
            if (iArr.length == 0) {
                iArr = DEFAULT_INTERVALS;
            }
            PremiumBannerPrefsProvider premiumBannerPrefsProvider =
                    (PremiumBannerPrefsProvider) closeStore;
            int i =
                    premiumBannerPrefsProvider
                            .preferences
                            .get()
                            .getInt("close_count", 0);
            // The close count indexes the interval list. With the defaults {1, 3}: at count 0,
            // more than 1 day must pass since close_time; at count 1, more than 3 days; at count 2
            // or more, the else branch applies.
            if (i <= iArr.length - 1) {
                long jCurrentTimeMillis =
                        System.currentTimeMillis()
                                - premiumBannerPrefsProvider
                                .preferences
                                .get()
                                .getLong("close_time", 0);
                long aDayInMillis = TimeUnit.DAYS.toMillis(iArr[i]);
                // The test is strictly greater, so exactly one full interval is not yet enough.
                iClose_count = jCurrentTimeMillis > aDayInMillis ? 1 : 0;
            } else {
                // All intervals have been used up: no further prompts.
                iClose_count = 0;
            }
            if (iClose_count != 0) {
                z2 = true;
            }
        }
        return z2;
    }

    public interface CloseStore {}
}
