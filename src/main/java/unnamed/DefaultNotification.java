package unnamed;

import android.content.Context;
import android.os.Bundle;

/** A push notification of the DEFAULT type: title and text from its arguments, shown as they come. */
public final class DefaultNotification extends NotificationRequest {
    public DefaultNotification(Context context, Bundle arguments, NotificationPayload payload) {
        super(context, arguments, payload);
    }

    @Override
    public final NotificationFactory.NotificationType getType() {
        return NotificationFactory.NotificationType.DEFAULT;
    }

    @Override
    public final ItemKind getMode() {
        return ItemKind.DEFAULT;
    }
}
