package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Makes the push notification requests of the types it supports, from a received message's
 * bundle or from a stored request's stream (NotificationFactory asks each in turn).
 */
public interface NotificationRequestFactory {
    boolean supports(NotificationFactory.NotificationType type);

    NotificationRequest fromBundle(NotificationFactory.NotificationType type, Context context, Bundle bundle,
            NotificationPayload payload) throws IllegalArgumentException;

    NotificationRequest fromStream(NotificationFactory.NotificationType type, Context context, DataInputStream in,
            NotificationPayload payload) throws IOException, IllegalArgumentException;
}
