// Stand-in for the attribution SDK's entry point. No attribution server is reached: it keeps the
// settings it is given, keeps this install's id and uninstall token on the device, tells the
// conversion listener that no conversion data can be had and a deep link subscriber that none was
// found.
package com.vellatec;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.vellatec.deeplink.DeepLinkListener;
import com.vellatec.deeplink.DeepLinkResult;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AppsFlyerLib {
    private static final String PREFS = "appsflyer-data";
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private final Map<String, Object> settings = new HashMap<>();
    private AppsFlyerConversionListener conversionListener;
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks;
    private boolean initialized;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    private synchronized void put(String key, Object value) {
        settings.put(key, value);
    }

    public void setCurrencyCode(String currencyCode) {
        put("currency_code", currencyCode);
    }

    public void setCollectIMEI(boolean collect) {
        put("collect_imei", collect);
    }

    public void setCollectAndroidID(boolean collect) {
        put("collect_android_id", collect);
    }

    public void setCollectOaid(boolean collect) {
        put("collect_oaid", collect);
    }

    public void setOaidData(String oaid) {
        put("oaid", oaid);
    }

    public void setDisableNetworkData(boolean disable) {
        put("disable_network_data", disable);
    }

    public void setPreinstallAttribution(String mediaSource, String campaign, String siteId) {
        put("preinstall_media_source", mediaSource);
        put("preinstall_campaign", campaign);
        put("preinstall_site_id", siteId);
    }

    public void setHost(String hostPrefix, String hostName) {
        put("host_prefix", hostPrefix);
        put("host_name", hostName);
    }

    public void init(String devKey, AppsFlyerConversionListener listener, Application.ActivityLifecycleCallbacks callbacks) {
        synchronized (this) {
            settings.put("dev_key", devKey);
            conversionListener = listener;
            lifecycleCallbacks = callbacks;
            initialized = true;
        }
        if (listener != null) listener.onConversionDataFail("no attribution server");
    }

    public void subscribeForDeepLink(DeepLinkListener listener) {
        listener.onDeepLinking(new DeepLinkResult(null));
    }

    /** This install's id: made on first use and kept on the device. */
    public synchronized String getAppsFlyerUID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String uid = prefs.getString("uid", null);
        if (uid == null) {
            uid = System.currentTimeMillis() + "-" + Math.abs(UUID.randomUUID().getMostSignificantBits());
            prefs.edit().putString("uid", uid).apply();
        }
        return uid;
    }

    public void updateServerUninstallToken(Context context, String token) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("uninstall_token", token).apply();
    }
}
