/*
 * Notification service that, when created, puts itself in the foreground with notification id 420.
 * The notification comes from UiUtils.createNotification on a locale-wrapped context. Teardown is
 * left to the base class.
 */
package com.opera.android.vpn;

import unnamed.LocaleSource;
import unnamed.NotificationService;
import unnamed.ServiceTag;
import unnamed.UiUtils;

public class VpnFailedToConnectService extends NotificationService {
    public static final ServiceTag logger = new ServiceTag(VpnFailedToConnectService.class);

    public VpnFailedToConnectService() {
        super(logger);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        showForegroundNotification(420, UiUtils.createNotification(LocaleSource.wrap(this), 0));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
