/*
 * Static pass-throughs, each making one framework call on the object it is given.
 */
package unnamed;

import android.app.Notification;
import android.app.job.JobInfo;
import android.os.CombinedVibration;
import android.os.VibrationEffect;
import android.widget.RemoteViews;

import com.browser.operb.R;

public final class NotificationCompatHelper {

    public static void setBigPictureWhenCollapsed(Notification.BigPictureStyle style, boolean show) {
        style.showBigPictureWhenCollapsed(show);
    }

    public static void setExpedited(JobInfo.Builder builder) {
        // Always marks the job expedited; this helper offers no way to clear it.
        builder.setExpedited(true);
    }

    public static void addVibratorEffect(CombinedVibration.ParallelCombination parallelCombination, VibrationEffect effect) {
        // Adds the effect to the combination under vibrator id 0.
        parallelCombination.addVibrator(0, effect);
    }

    public static void setBigPicCornerRadius(RemoteViews notificationContentView) {
        // Uses the notification_big_pic_corner_radius dimension as the outline radius of the
        // big_pic view.
        notificationContentView.setViewOutlinePreferredRadiusDimen(R.id.big_pic, R.dimen.notification_big_pic_corner_radius);
    }
}
