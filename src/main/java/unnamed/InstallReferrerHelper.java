/*
 * Gathers and reports where an install came from. getInstallReferrer takes the first non-empty
 * value in a fixed order: the InstantUtils session, ReferrerHolder's current referrer, the stored
 * install referrer, then a distribution referrer. In one case, a stored intent referrer is
 * preferred over that last value. The distribution referrer is built from the app's distribution
 * parameters and stored on first use. reportInstall sends every referrer, with the stored install
 * and click times, to the data source. It then saves the chosen referrer to news settings and
 * passes it to CrashReporter.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.android.installreferrer.api.InstallReferrerClient;
import com.opera.android.OperaApplication;
import com.opera.android.crashhandler.CrashReporter;
import com.opera.android.referrer.ReferrerData;
import com.opera.android.referrer.ReferrerHolder;

public final class InstallReferrerHelper {
    private static final String INSTALL_REFERRER_PREF = "install_referrer";
    private static final String DSTR_REFERRER_PREF = "distribution_install_referrer";
    private static final String INSTALL_INTENT_REFERRER_PREF =
            "install_intent_referrer";

    /**
     * When non-null, every preference read and write here goes to this supplier instead of the
     * private "install_referrer" file.
     */
    public static SharedPreferencesSupplier cachedSource;
    public static InstallReferrerClient referrerClient;

    public static void reportInstall(
            Context context, NewsDataSource dataSource, ReferrerStatus callback) {
        String referrer = getInstallReferrer(context);
        String intentReferrer = getPrefs(context).getString(INSTALL_INTENT_REFERRER_PREF, null);
        String distribReferrer = getDistributionReferrer(context);
        ReferrerData.Referrer source = ReferrerHolder.current.get();
        // Install and click times come from the same preferences, as -1 when never stored.
        dataSource.reportInstallReferrer(
                referrer, intentReferrer, distribReferrer,
                source != null ? source.source : null,
                getPrefs(context).getLong("play_referrer_install_time", -1L),
                getPrefs(context).getLong("play_referrer_click_time", -1L),
                callback);

        NewsSettings.from(context).prefs()
                .edit()
                .putString("npt_install_referrer", referrer)
                .apply();

        FeatureFlags.update(2);

        // getReferrerBySource with kind 1 gives the same value as getInstallReferrer, after the
        // settings manager is loaded.
        CrashReporter.setValue(
                34,
                getReferrerBySource(context, 1));
    }

    /**
     * Settings are loaded first, and kind picks the source. 1 is the install referrer. 2 is the
     * install referrer with utm keys shortened. 3 is the stored intent referrer, which may be
     * null. 4 is the distribution referrer. Any other value returns null.
     */
    public static String getReferrerBySource(Context context, int kind) {
        ((OperaApplication) context.getApplicationContext()).getSettingsManager().ensureLoaded();
        // kind is a 1-based source index; 0 is invalid.
        switch (kind) {
            case 0:
                throw new NullPointerException();
            case 1:
                return getInstallReferrer(context);
            case 2:
                // Example: "utm_source=a&utm_medium=b" becomes "utmcsr=a&utmcmd=b".
                // getInstallReferrer never returns null, so these replace calls have a string to
                // work on.
                return getInstallReferrer(context)
                        .replace("utm_source", "utmcsr")
                        .replace("utm_campaign", "utmccn")
                        .replace("utm_medium", "utmcmd")
                        .replace("utm_term", "utmctr")
                        .replace("utm_content", "utmcct");
            case 3:
                return getPrefs(context).getString(INSTALL_INTENT_REFERRER_PREF, null);
            case 4:
                return getDistributionReferrer(context);
            default:
                return null;
        }
    }

    public static String getInstallReferrer(Context context) {
        String referrer = null;
        if (!TextUtils.isEmpty(referrer)) {
            return referrer;
        }

        InstantUtils.Session session = InstantUtils.instance.session;
        String aflyReferrer = session != null ? session.referrer : null;
        if (!TextUtils.isEmpty(aflyReferrer)) {
            return aflyReferrer;
        }

        ReferrerData.Referrer ref = ReferrerHolder.current.get();
        String currentReferrer = ref != null ? ref.source : null;
        if (!TextUtils.isEmpty(currentReferrer)) {
            return currentReferrer;
        }

        String prefsReferrer = getPrefs(context).getString(INSTALL_REFERRER_PREF, null);
        if (!TextUtils.isEmpty(prefsReferrer)) {
            return prefsReferrer;
        }

        String distReferrer = getDistributionReferrer(context);
        // The field extracted from the distribution referrer decides whether the stored intent
        // referrer can win over it.
        String source = Checks.extractField(4,
                distReferrer);
        if ("google_play".equals(source)) {
            // Prefer Google Play referrer if available
            String intentReferrer = getPrefs(context).getString(INSTALL_INTENT_REFERRER_PREF, null);
            if (!TextUtils.isEmpty(intentReferrer)) {
                return intentReferrer;
            }
        }

        // This value comes from getDistributionReferrer, which returns either a stored non-empty
        // string or a freshly built one. So this method always returns non-null.
        return distReferrer;
    }

    public static String getDistributionReferrer(Context context) {
        // Once stored, this value is returned on every later call, and later changes to the
        // distribution parameters are not seen.
        String referrer = getPrefs(context).getString(DSTR_REFERRER_PREF, null);
        if (!TextUtils.isEmpty(referrer)) {
            return referrer;
        }

        OperaApplication app = (OperaApplication) context.getApplicationContext();
        NotificationHelper.Params params = app.getNotificationHelper().distributionParams.get();

        // Example: source "a", campaign "b" and medium "c" give
        // "utm_source=a&utm_campaign=b&utm_medium=c". A null field appears as the text "null".
        referrer = "utm_source=" + params.source + "&utm_campaign=" + params.campaign
                + "&utm_medium=" + params.medium;
        getPrefs(context).edit().putString(DSTR_REFERRER_PREF, referrer).apply();
        return referrer;
    }

    public static SharedPreferences getPrefs(Context context) {
        SharedPreferencesSupplier source = cachedSource;
        if (source != null) {
            return source.get();
        }
        return context.getSharedPreferences(INSTALL_REFERRER_PREF, Context.MODE_PRIVATE);
    }
}
