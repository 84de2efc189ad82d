package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.app.NotificationCompat;

import com.browser.operb.R;

/** Small view, drawable and notification helpers. */
public final class UiUtils {
    /** The channel of the VPN's own notifications. */
    public static final String VPN_CHANNEL = "vpn";

    private UiUtils() {
    }

    /** The drawable, vector ones included. */
    public static Drawable getDrawable(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }

    /** The view of that id under root; a layout that lacks it is a bug, so this throws. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findViewByIdNoRecycle(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new IllegalStateException("Missing view: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }

    /**
     * The foreground notification of the VPN service that could not connect; progress 0 shows no
     * progress bar, any other value an indeterminate one (still trying).
     */
    public static Notification createNotification(Context context, int progress) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            if (manager != null && manager.getNotificationChannel(VPN_CHANNEL) == null) {
                manager.createNotificationChannel(new NotificationChannel(VPN_CHANNEL,
                        context.getString(R.string.notification_category_other), NotificationManager.IMPORTANCE_LOW));
            }
        }
        return new NotificationCompat.Builder(context, VPN_CHANNEL)
                .setSmallIcon(R.drawable.ic_material_vpn_off)
                .setContentTitle(context.getString(R.string.vpn_pro_failed_to_connect_title))
                .setContentText(context.getString(R.string.vpn_pro_failed_to_connect_message))
                .setProgress(0, 0, progress != 0)
                .setOngoing(true)
                .build();
    }
}
