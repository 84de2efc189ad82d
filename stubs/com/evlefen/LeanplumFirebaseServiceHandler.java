// Stand-in for the in-app messaging SDK's Firebase messaging handler: takes a new push token as the
// registration id, unless the app hands tokens on itself (Constants.disableFcmTokenAutoRefresh).
package com.evlefen;

import android.content.Context;

import com.evlefen.internal.Constants;

public class LeanplumFirebaseServiceHandler {
    public void onNewToken(String token, Context context) {
        if (!Constants.disableFcmTokenAutoRefresh) {
            LeanplumPushService.setRegistrationId(token);
        }
    }
}
