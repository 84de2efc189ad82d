/*
 * Builds the VPN foreground notification from a connection status, folding the status into one of
 * three codes that go to ConsensusUtils.createNotification.
 */
package com.valtavo.network.notifications;

import android.app.Notification;
import android.content.Context;

import com.valtavo.network.general.entities.OpenVPNConnectionStatus;

import unnamed.ConsensusUtils;
import unnamed.LocaleUtils;
import unnamed.NotificationContext;

public final class NotificationBuilder2 {
    private final NotificationContext mBuilder;

    public NotificationBuilder2(Context context) {
        // The context is wrapped by LocaleUtils once here and the same wrapped context is used for
        // every notification built.
        this.mBuilder = new NotificationContext(LocaleUtils.wrap(context));
    }

    public Notification buildNotification(OpenVPNConnectionStatus openVPNConnectionStatus) {
        // Codes: 1 for START and both connecting states, 2 for CONNECTED, 0 for any other status,
        // e.g. AUTH_FAILED or NOT_CONNECTED.
        int state;
        switch (openVPNConnectionStatus) {
            case START:
            case CONNECTING_NO_SERVER_REPLY_YET:
            case CONNECTING_SERVER_REPLIED:
                state = 1;
                break;
            case CONNECTED:
                state = 2;
                break;
            default:
                state = 0;
                break;
        }
        return ConsensusUtils.createNotification(this.mBuilder.context, state);
    }
}
