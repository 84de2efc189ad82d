package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.evlefen.LeanplumPushNotificationCustomizer;

/** Shapes the notification of a push message: each extension in turn. */
public final class LeanplumCustomizer implements LeanplumPushNotificationCustomizer {

    /** One step of shaping a push notification. */
    public interface Extension {
        void customize(NotificationCompat.Builder builder, Bundle payload);
    }

    public final Context context;
    public final Extension[] extensions;

    public LeanplumCustomizer(Context context, Extension[] extensions) {
        this.context = context;
        this.extensions = extensions;
    }

    @Override
    public void customize(NotificationCompat.Builder builder, Bundle payload) {
        for (Extension extension : extensions) {
            extension.customize(builder, payload);
        }
    }
}
