/*
 * Supplies strings derived from a Context: app name, tracking id (given whether analytics is
 * included), installer name, package name and user agent.
 */
package unnamed;

import android.content.Context;

public interface UrlProvider {
    String getAppName(Context context);

    String getTrackingId(Context context, boolean isAnalyticsIncluded);

    String getInstallerName(Context context);

    String getPackageName(Context context);

    String getUserAgent(Context context);
}
