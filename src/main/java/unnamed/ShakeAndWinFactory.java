/*
 * Creates ShakeAndWin notifications, either from a Bundle or from a data stream, and only for the
 * SHAKE_AND_WIN type.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.io.DataInputStream;
import java.io.IOException;

public final class ShakeAndWinFactory implements NotificationRequestFactory {

    @Override
    public final boolean supports(NotificationFactory.NotificationType type) {
        return type == NotificationFactory.NotificationType.SHAKE_AND_WIN;
    }

    @Override
    public final NotificationRequest fromBundle(NotificationFactory.NotificationType type, Context context, Bundle bundle,
            NotificationPayload scheduler)
            throws IllegalArgumentException {
        // A wrong type throws here, while fromStream returns null in the same case.
        if (type != NotificationFactory.NotificationType.SHAKE_AND_WIN) throw new IllegalArgumentException();
        return new ShakeAndWinNotification(context, bundle, scheduler);
    }

    @Override
    public final NotificationRequest fromStream(NotificationFactory.NotificationType type, Context context, DataInputStream in,
                NotificationPayload scheduler)
            throws IOException, IllegalArgumentException {
        // Returns null instead of throwing, so callers reading a stream must check the result for
        // null.
        if (type != NotificationFactory.NotificationType.SHAKE_AND_WIN) return null;
        return new ShakeAndWinNotification(context, in, scheduler);
    }
}
