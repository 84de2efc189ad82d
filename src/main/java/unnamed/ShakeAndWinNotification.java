package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * A push notification of the SHAKE_AND_WIN type (ShakeAndWinFactory): title and text come from its arguments and it
 * is shown as a plain notification, as UpgradeNotification; tapping it runs its payload. Made from the pushed
 * arguments, or read back from a stored notification.
 */
public final class ShakeAndWinNotification extends NotificationRequest {
    public ShakeAndWinNotification(Context context, Bundle arguments, NotificationPayload payload) {
        super(context, arguments, payload);
    }

    public ShakeAndWinNotification(Context context, DataInputStream in, NotificationPayload payload) throws IOException {
        this(context, NotificationRequest.readBundle(in), payload);
    }

    @Override
    public final NotificationFactory.NotificationType getType() {
        return NotificationFactory.NotificationType.SHAKE_AND_WIN;
    }

    @Override
    public final ItemKind getMode() {
        return ItemKind.DEFAULT;
    }
}
