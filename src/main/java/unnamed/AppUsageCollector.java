package unnamed;

import android.content.Context;

import com.opera.android.utilities.PackageUtils;

/**
 * Collects the analytics report's app usage data: the app's version and installer, and who the
 * user is (browser and news user ids, campaign, search engine).
 */
public final class AppUsageCollector {
    public static OspCollector create(Context context) {
        Context appContext = context.getApplicationContext();
        return report -> {
            NewsDataSource user = AppServices.getUserState();
            report.put("version", PackageUtils.getVersionName(appContext));
            report.put("installer", PackageUtils.getInstallerPackageName(appContext));
            report.put("user_id", user.userId);
            report.put("news_user_id", user.newsUserId);
            report.put("campaign", user.campaign);
            report.put("search_engine", user.searchEngine);
        };
    }
}
