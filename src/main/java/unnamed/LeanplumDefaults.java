package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.browser.operb.R;

/** Gives a push notification the app's icon, and closes it when tapped. */
public final class LeanplumDefaults implements LeanplumCustomizer.Extension {
    public final Context context;

    public LeanplumDefaults(Context context) {
        this.context = context;
    }

    @Override
    public void customize(NotificationCompat.Builder builder, Bundle payload) {
        builder.setSmallIcon(R.drawable.notification_small).setAutoCancel(true);
    }
}
