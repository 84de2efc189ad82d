// Stand-in for the in-app messaging SDK's notification customizer: lets the app shape the
// notification built for a push message.
package com.evlefen;

import android.os.Bundle;

import androidx.core.app.NotificationCompat;

public interface LeanplumPushNotificationCustomizer {
    void customize(NotificationCompat.Builder builder, Bundle notificationPayload);
}
