/*
 * An ads loader for the implementation class named in the constructor, turned off for certain
 * devices.
 */
package unnamed;

import android.os.Build;

/**
 * Yandex ads module, unavailable on some devices.
 */
public final class YandexAdsModule extends AdsLoader2 {
    public YandexAdsModule() {
        super("com.opera.android.ads.yandex.YandexAdsModuleImpl");
    }

    @Override
    public final boolean isAvailable() {
        // Manufacturers are compared ignoring case. Two are excluded outright and three others for
        // one model each: the first model must match exactly, case included, while the other two
        // ignore case. Any other device defers to super.isAvailable().
        String manufacturer = Build.MANUFACTURER;

        if ("vivo".equalsIgnoreCase(manufacturer)) return false;
        if ("xiaomi".equalsIgnoreCase(manufacturer)) return false;

        if ("huawei".equalsIgnoreCase(manufacturer)
                && "JAT-L41".equals(Build.MODEL)) {
            return false;
        }

        if ("tecno mobile limited".equalsIgnoreCase(manufacturer)
                && "tecno kf6m".equalsIgnoreCase(Build.MODEL)) {
            return false;
        }

        if ("infinix mobility limited".equalsIgnoreCase(manufacturer)
                && "infinix x6812b".equalsIgnoreCase(Build.MODEL)) {
            return false;
        }

        return super.isAvailable();
    }
}
