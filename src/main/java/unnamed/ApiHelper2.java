/*
 * Static one-line helpers, each calling a single Android platform method on the object it receives
 * and returning that call's result or nothing.
 */
package unnamed;

import android.app.Notification;
import android.content.ClipDescription;
import android.graphics.drawable.Icon;
import android.os.CombinedVibration;
import android.os.VibrationEffect;
import android.view.ContentInfo;
import android.widget.RemoteViews;

import com.browser.operb.R;

public final class ApiHelper2 {
    public static float getUrlConfidence(ClipDescription clipDescription) {
        // Reads the classifier confidence for the "url" entity type only; no other entity type is
        // queried.
        return clipDescription.getConfidenceScore("url");
    }

    public static void setAuthenticationRequired(Notification.Action.Builder builder, boolean required) {
        builder.setAuthenticationRequired(required);
    }

    public static void setBigPicture(Notification.BigPictureStyle bigPictureStyle, Icon icon) {
        bigPictureStyle.bigPicture(icon);
    }

    public static void addVibrator(CombinedVibration.ParallelCombination parallelCombination, VibrationEffect vibrationEffect) {
        // The vibrator id is fixed at 1, so callers cannot target another vibrator.
        parallelCombination.addVibrator(1, vibrationEffect);
    }

    public static void setFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void setOutlineRadius(RemoteViews remoteViews) {
        // Both ids are fixed: the radius comes from notification_big_pic_corner_radius and is
        // applied to the view with id dimmer, so the RemoteViews layout must contain that view.
        remoteViews.setViewOutlinePreferredRadiusDimen(R.id.dimmer, R.dimen.notification_big_pic_corner_radius);
    }
}
