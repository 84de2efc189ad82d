package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

/**
 * Shows, under a push notification's text, the host of the page the push opens, so the user
 * sees where a tap leads. A push without a link is left as it is.
 */
public final class HostCustomizer implements LeanplumCustomizer.Extension {

    @Override
    public void customize(NotificationCompat.Builder builder, Bundle payload) {
        if (payload == null) {
            return;
        }
        String url = payload.getString("url");
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String host = Uri.parse(url).getHost();
        if (!TextUtils.isEmpty(host)) {
            builder.setSubText(host);
        }
    }
}
