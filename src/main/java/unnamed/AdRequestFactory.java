/*
 * Converts a public AdRequest2 into the zzl request object by copying its fields and adding values
 * derived from the runtime. It checks the device id against both the request's test devices and
 * the global request settings. It also scans the current stack for the class that called loadAd on
 * one of the known ad classes. That class name is reported only when it lies outside the app's own
 * package prefix.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google._ads.mediation.admob.AdMobAdapter;
import com.google.android.gms._ads.internal.client.zzl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

public final class AdRequestFactory {
    public static final AdRequestFactory INSTANCE = new AdRequestFactory();

    public static zzl buildRequest(Context context, AdRequest2 request) {
        long birthday;
        Date birthdayObj = request.birthday;
        if (birthdayObj != null) {
            birthday = birthdayObj.getTime();
        } else {
            // -1 marks a request with no birthday.
            birthday = -1L;
        }
        String contentUrl = request.contentUrl;
        int gender = request.gender;
        List contactsList;
        Set contacts = request.keywords;
        if (!contacts.isEmpty()) {
            List contactsCopy = new ArrayList(contacts);
            contactsList = Collections.unmodifiableList(contactsCopy);
        } else {
            // An empty keyword set becomes null rather than an empty list; a non-empty one is
            // copied into an unmodifiable list.
            contactsList = null;
        }
        MobileAdsManager ads = MobileAdsManager.getInstance();
        AdRequestSettings config = ads.requestConfig;
        AdClientComponents component = AdClientComponents.INSTANCE;
        AdClientUtil ids = component.clientUtil;
        String deviceId = AdClientUtil.getDeviceId(context);
        boolean testDevices = request.testDevices.contains(deviceId);
        if (!testDevices) {
            // When the request's own test devices don't include this device, the global settings
            // are checked too.
            List testDeviceList = new ArrayList(config.testDeviceIds);
            testDevices = testDeviceList.contains(deviceId);
        }
        String adapter = AdMobAdapter.class.getName();
        Bundle adaptExtras = request.networkExtras.getBundle(adapter);
        boolean pubProvided = request.publisherProvided;
        String pkContent;
        String pkName = null;
        Context appContext = context.getApplicationContext();
        int i = 0;
        StackTraceElement[] stackTraces;
        if (appContext != null) {
            pkName = appContext.getPackageName();
            stackTraces = Thread.currentThread().getStackTrace();

            // Find the class that called loadAd on one of the ad classes
            int i2;
            // Each step looks at frame i and, on a match, takes frame i + 1 as the caller; the
            // loop stops with pkContent null when no frame i + 1 remains.
            do {
                i2 = i + 1;
                if (i2 >= stackTraces.length) {
                    pkContent = null;
                    break;
                }
                StackTraceElement cur = stackTraces[i];
                String className = cur.getClassName();
                String methodName = cur.getMethodName();
                if ("loadAd".equalsIgnoreCase(methodName) && (
                        AdClientUtil.BANNER_VIEW_CLASS.equalsIgnoreCase(className) ||
                                AdClientUtil.AD_LOADER_CLASS.equalsIgnoreCase(className) ||
                                AdClientUtil.INTERSTITIAL_CLASS.equalsIgnoreCase(className) ||
                                AdClientUtil.REWARDED_CLASS.equalsIgnoreCase(className) ||
                                AdClientUtil.REWARDED_INTERSTITIAL_CLASS.equalsIgnoreCase(className) ||
                                AdClientUtil.APP_OPEN_CLASS.equalsIgnoreCase(className)
                )) {
                    StackTraceElement cur2 = stackTraces[i2];
                    pkContent = cur2.getClassName();
                    i = i2;
                    break;
                }
                i = i2;
            } while (true);

            if (pkName != null) {
                // Keep at most the first three parts of the package name
                StringTokenizer st = new StringTokenizer(pkName, ".");
                StringBuilder sb = new StringBuilder();
                if (st.hasMoreElements()) {
                    String o = st.nextToken();
                    sb.append(o);

                    // The counter allows at most two more tokens after the first; for example,
                    // "com.example.app.feature" becomes "com.example.app", and "com.example" stays
                    // as it is.
                    for (i = 2; i-- > 0 && st.hasMoreElements(); ) {
                        sb.append(".");
                        pkName = st.nextToken();
                        sb.append(pkName);
                    }

                    pkName = sb.toString();
                }

                // This is a substring test, so a caller class whose name contains the shortened
                // package name is dropped, and only a caller from elsewhere is kept.
                if (pkContent == null || pkContent.contains(pkName)) {
                    pkContent = null;
                }

                // From here on, pkName holds the outside caller's class name or null, not the
                // package name.
                pkName = pkContent;
            } else {
                pkName = null;
            }
        }
        AdRequestSettings requestConfig = MobileAdsManager.getInstance().requestConfig;
        // getClass throws NullPointerException when the settings are null, so a missing
        // configuration fails here.
        requestConfig.getClass();
        int targetValue = request.targetingValue;
        // Targeting values below -1 are raised to -1.
        targetValue = Math.max(targetValue, -1);
        int defaultValue = Math.max(-1, -1);
        List<String> infoIds = Arrays.asList(null, "");
        // Picks the larger of null and the empty string, as ordered by OrderComparator.
        String appInfoId = Collections.max(infoIds, OrderComparator.INSTANCE);
        ArrayList contentUrls = new ArrayList(request.contentUrls);
        List requestIdList = request.requestIds;
        List unmodifiableList = Collections.unmodifiableList(new ArrayList(requestIdList));
        // The zzl constructor takes its arguments by position, so their order here must match its
        // parameter list.
        return new zzl(8, birthday, adaptExtras, gender, contactsList, testDevices, targetValue, false, (String)null, null, null, contentUrl, request.networkExtras, request.customTargeting, unmodifiableList, (String)null, pkName, pubProvided, null, defaultValue, appInfoId, contentUrls, request.requestAgent, null);
    }
}
