/*
 * Produces the VPN notification and the pieces it needs. buildNotification maps the connection
 * status to an index for a shared template. NotificationPropertyProvider supplies the title text,
 * the tap intent (a VIEW intent on a custom-scheme URI) and the disconnect intent sent to
 * IKEv2VPNService. Title and status text come from stored preferences and string resources.
 */
package ikev2.network.sdk.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import ikev2.network.sdk.R;
import ikev2.network.sdk.entities.IKEv2Connection;
import ikev2.network.sdk.entities.IKEv2ConnectionStatus;
import ikev2.network.sdk.network.vpn.IKEv2VPNService;
import ikev2.network.sdk.utils.preferences.ConfigurationPreferences;
import ikev2.network.sdk.utils.preferences.ConnectionPreferences;

import unnamed.LocaleSource;
import unnamed.NotificationTemplate;
import unnamed.DrawableUtils2;

public final class NotificationBuilder {

    private final NotificationTemplate mBuilder;

    public NotificationBuilder(Context context) {
        mBuilder = new NotificationTemplate(LocaleSource.from(context));
    }

    public final Notification buildNotification(IKEv2Connection connection) {
        NotificationTemplate builder = this.mBuilder;
        // CONNECTING keeps the initial 1, CONNECTED maps to 2 and every other status to 0; the
        // index goes with the template's source to DrawableUtils2.notificationFor.
        int index = 1;
        switch (connection.getConnectionStatus()) {
            case CONNECTING:
                break;
            case CONNECTED:
                index = 2;
                break;
            default:
                index = 0;
        }
        return DrawableUtils2.notificationFor(builder.source, index);
    }

    public static final class NotificationPropertyProvider {

        public static final NotificationPropertyProvider INSTANCE = new NotificationPropertyProvider();

        private NotificationPropertyProvider() {
        }

        public final PendingIntent getContentIntent(Context context) {
            String uri = ConfigurationPreferences.INSTANCE.getSchemeHost(context);
            Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse("ikev2-network-sdk://" + uri));
            return PendingIntent.getActivity(context, 0, intent2, PendingIntent.FLAG_IMMUTABLE);
        }

        public final String getContentTitle(Context context, String text, IKEv2ConnectionStatus status) {
            String stateText;
            String string = ConnectionPreferences.INSTANCE.getConnectionNotificationTitle(context);
            // A labelRes of 0 means the app declares no label, so the SDK template string is used
            // instead; this fallback is computed even when a stored title wins.
            String string2 = context.getString(context.getApplicationInfo().labelRes == 0 ? R.string.notification_title_template : context.getApplicationInfo().labelRes);
            if (text != null) {
                stateText = text;
            } else {
                stateText = getMessageByState(context, status);
            }
            // Stored title beats the label string, and caller text beats the status message. With
            // no stored title, label MyVpn, null text and CONNECTED, the result is MyVpn -
            // followed by the connected string.
            String which = string == null ? string2 : string;
            return which + " - " + stateText;
        }

        public final PendingIntent getDisconnectionIntent(Context context) {
            Intent intent = new Intent(context, IKEv2VPNService.class);
            intent.setAction("DisconnectFromNotification");
            // IKEv2VPNService receives this action when the PendingIntent fires.
            return PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        }

        public final String getMessageByState(Context context, IKEv2ConnectionStatus status) {
            String string;
            // Five statuses map to string resources. Any other value throws
            // IllegalArgumentException, and a null status throws NullPointerException from the
            // switch itself.
            switch (status) {
                case CONNECTED:
                    string = context.getString(R.string.status_connected);
                    break;
                case NO_NETWORK:
                    string = context.getString(R.string.status_no_network);
                    break;
                case CONNECTING:
                    string = context.getString(R.string.status_connecting);
                    break;
                case UNAUTHORIZED:
                    string = context.getString(R.string.status_unauthorized);
                    break;
                case DISCONNECTED:
                    string = context.getString(R.string.status_disconnected);
                    break;
                default:
                    throw new IllegalArgumentException("Invalid VPN Connection status");
            }
            return string;
        }
    }
}
