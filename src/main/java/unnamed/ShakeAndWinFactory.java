package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Builds notification requests for SHAKE_AND_WIN only.
 */
public final class ShakeAndWinFactory implements NotificationRequestFactory {

    @Override
    public final boolean supports(PushNotification.Type type) {
        return type == PushNotification.Type.SHAKE_AND_WIN;
    }

    @Override
    public final NotificationRequest fromBundle(PushNotification.Type type, Context context, Bundle bundle,
            NotificationPayload scheduler)
            throws IllegalArgumentException {
        // Throws for any other type. fromStream returns null instead.
        if (type != PushNotification.Type.SHAKE_AND_WIN) throw new IllegalArgumentException();
        return new ShakeAndWinNotification(context, bundle, scheduler);
    }

    @Override
    public final NotificationRequest fromStream(PushNotification.Type type, Context context, DataInputStream in,
                NotificationPayload scheduler)
            throws IOException, IllegalArgumentException {
        // Returns null for other types rather than throwing, unlike fromBundle.
        if (type != PushNotification.Type.SHAKE_AND_WIN) return null;
        return new ShakeAndWinNotification(context, in, scheduler);
    }
}
