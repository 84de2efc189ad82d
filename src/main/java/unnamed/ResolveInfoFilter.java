package unnamed;

import android.content.IntentFilter;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the apps that handle a link specially: an activity whose intent filter names hosts or
 * paths. Generic handlers (browsers, which take every web link) and this app are dropped. The
 * infos must be resolved with PackageManager.GET_RESOLVED_FILTER.
 */
public final class ResolveInfoFilter {
    private ResolveInfoFilter() {
    }

    public static List<ResolveInfo> filter(List<ResolveInfo> infos) {
        List<ResolveInfo> result = new ArrayList<>();
        String ownPackage = AppContextHolder.context.getPackageName();
        for (ResolveInfo info : infos) {
            IntentFilter filter = info.filter;
            if (filter == null || info.activityInfo == null) {
                continue;
            }
            if (ownPackage.equals(info.activityInfo.packageName)) {
                continue;
            }
            if (filter.countDataAuthorities() == 0 && filter.countDataPaths() == 0) {
                continue;
            }
            result.add(info);
        }
        return result;
    }
}
