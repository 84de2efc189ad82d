// Stand-in for the in-app messaging SDK's push service: keeps the notification customizer, the
// activity a push opens by default, the push-opened callback and the push registration id.
package com.evlefen;

public class LeanplumPushService {
    private static LeanplumPushNotificationCustomizer customizer;
    private static Class<?> defaultCallbackClass;
    private static LeanplumOnPushOpenedCallback pushOpenedCallback;
    private static String registrationId;

    public static synchronized void setCustomizer(LeanplumPushNotificationCustomizer notificationCustomizer) {
        customizer = notificationCustomizer;
    }

    public static synchronized void setDefaultCallbackClass(Class<?> activityClass) {
        defaultCallbackClass = activityClass;
    }

    public static synchronized void setOnPushNotificationOpenedCallback(LeanplumOnPushOpenedCallback callback) {
        pushOpenedCallback = callback;
    }

    static synchronized void setRegistrationId(String token) {
        registrationId = token;
    }
}
