// Stand-in for the in-app messaging SDK's app-side helper: hands the app's push token to the push
// service.
package com.evlefen;

public class OperaLeanplumHelper {
    public static void setRegistrationId(String token) {
        LeanplumPushService.setRegistrationId(token);
    }
}
