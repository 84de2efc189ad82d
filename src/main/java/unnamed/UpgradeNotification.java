package unnamed;

import android.content.Context;
import android.os.Bundle;

/**
 * A push notification of the UPGRADE type: it asks the user to update the app. Title and text come
 * from its arguments and it is shown as a plain notification; tapping it runs its payload.
 */
public final class UpgradeNotification extends NotificationRequest {
    public UpgradeNotification(Context context, Bundle arguments, NotificationPayload payload) {
        super(context, arguments, payload);
    }

    @Override
    public final NotificationFactory.NotificationType getType() {
        return NotificationFactory.NotificationType.UPGRADE;
    }

    @Override
    public final ItemKind getMode() {
        return ItemKind.DEFAULT;
    }
}
