/*
 * Static wrappers, each making one platform call: setting a RemoteViews icon's outline radius from
 * a dimension resource, putting extras on a ContentInfo builder, and querying a
 * DisplayHashManager's hash algorithms without keeping the result.
 */
package unnamed;

import android.os.Bundle;
import android.view.ContentInfo;
import android.view.displayhash.DisplayHashManager;
import android.widget.RemoteViews;

import com.vellatec.R;

public final class ApiHelper3 {
    public static void setIconRadius(RemoteViews notificationLayout) {
        notificationLayout.setViewOutlinePreferredRadiusDimen(R.id.icon, com.browser.operb.R.dimen.notification_icon_collapsed_corner_radius);
    }

    public static void applyExtras(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }

    public static void querySupportedAlgorithms(DisplayHashManager displayHashManager) {
        displayHashManager.getSupportedHashAlgorithms();
    }
}
