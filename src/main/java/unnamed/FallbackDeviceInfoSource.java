package unnamed;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Carrier information on devices without telephony: only the mobile country and network codes
 * the system configuration carries (0 when unknown) are known; countries are not.
 */
public final class FallbackDeviceInfoSource implements UrlProvider {
    private static String code(int value) {
        return value == 0 ? null : String.valueOf(value);
    }

    @Override
    public String getUserAgent(Context context) {
        return null;
    }

    @Override
    public String getAppName(Context context) {
        return code(context.getResources().getConfiguration().mcc);
    }

    @Override
    public String getInstallerName(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        return configuration.mnc == 0 ? null : String.format(java.util.Locale.US, "%02d", configuration.mnc);
    }

    @Override
    public String getPackageName(Context context) {
        String mcc = getAppName(context);
        String mnc = getInstallerName(context);
        return mcc == null || mnc == null ? null : mcc + mnc;
    }

    @Override
    public String getTrackingId(Context context, boolean network) {
        return null;
    }
}
