package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

/**
 * The device's telephony service, when it has one. Its {@link Source} reads the carrier
 * information (SystemUtils.carrierLookup) from it.
 */
public final class TelephonyBridge {
    public static final TelephonyBridge INSTANCE = new TelephonyBridge(AppContextHolder.context);

    /** Null on devices without telephony. */
    public final TelephonyManager service;

    private TelephonyBridge(Context context) {
        service = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)
                ? (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)
                : null;
    }

    /** Carrier information read from the telephony service; empty values are null. */
    public static final class Source implements UrlProvider {
        private static String orNull(String value) {
            return value == null || value.isEmpty() ? null : value;
        }

        private static String networkOperator() {
            String operator = INSTANCE.service.getNetworkOperator();
            return operator != null && operator.length() > 3 ? operator : null;
        }

        /** The SIM's country. */
        @Override
        public String getUserAgent(Context context) {
            return orNull(INSTANCE.service.getSimCountryIso());
        }

        /** The network's mobile country code. */
        @Override
        public String getAppName(Context context) {
            String operator = networkOperator();
            return operator == null ? null : operator.substring(0, 3);
        }

        /** The network's mobile network code. */
        @Override
        public String getInstallerName(Context context) {
            String operator = networkOperator();
            return operator == null ? null : operator.substring(3);
        }

        /** The SIM operator (mcc and mnc). */
        @Override
        public String getPackageName(Context context) {
            return orNull(INSTANCE.service.getSimOperator());
        }

        /** The network's country when network is set, else the SIM's. */
        @Override
        public String getTrackingId(Context context, boolean network) {
            return orNull(network ? INSTANCE.service.getNetworkCountryIso() : INSTANCE.service.getSimCountryIso());
        }
    }
}
