/*
 * Bottom-sheet picker offering a chosen subset of wallpapers, plus a static show entry that parses
 * a comma-separated ID list, waits for the wallpaper repository when it is not ready, and
 * otherwise creates the dialog through the activity's night mode helper. show does nothing while
 * the static activeDialog is set. The sheet lists the current wallpaper first, then the requested
 * IDs in parsed order, and each text falls back to a string resource when its value is null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.ui.UiRequestCoordinator;
import com.opera.android.wallpaper.WallpaperAdapter;
import com.opera.android.wallpaper.WallpaperManager;
import com.opera.android.wallpaper.WallpaperSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class WallpaperSeasonPicker extends BaseWallpaperPickerSheet {
    public static final class Config {
        public final String wallpaperIds;
        public final String title;
        public final String message;
        public final String doneLabel;
        public final String viewAllLabel;

        public Config(String wallpaperIds,
                      String title,
                      String message,
                      String doneLabel,
                      String viewAllLabel) {
            this.wallpaperIds = wallpaperIds;
            this.title = title;
            this.message = message;
            this.doneLabel = doneLabel;
            this.viewAllLabel = viewAllLabel;
        }
    }

    public interface Listener {}

    public interface Factory {
        UiRequestCoordinator.UiRequest create(int type, WallpaperManager manager, LinkedHashSet wallpaperNames, String title, String message, String doneLabel, String viewAllLabel, PickerResultListener listener);
    }

    /**
     * IDs to offer, in first-seen order from the parsed list.
     */
    public final Set<String> wallpaperNames;
    public final String viewAllLabel;
    public final String title;
    public final String doneLabel;
    public final String message;

    /**
     * Static, so it is shared across every activity; while it is non-null, show returns at once.
     */
    public static UiRequestCoordinator.UiRequest activeDialog;

    public WallpaperSeasonPicker(int type, WallpaperManager wallpaperManager, LinkedHashSet wallpaperNames, String title, String message, String doneLabel, String viewAllLabel) {
        super(type, wallpaperManager);
        this.wallpaperNames = wallpaperNames;
        this.title = title;
        this.message = message;
        this.doneLabel = doneLabel;
        this.viewAllLabel = viewAllLabel;
    }

    public static void show(Activity activity, int type, String wallpaperIds, String title, String message, String doneLabel, String viewAllLabel, Listener listener, boolean allowPartial) {
        LinkedHashSet set;
        if (activeDialog != null) {
            return;
        }
        if (wallpaperIds == null) {
            return;
        }

        // This splits comma-separated string values into a set.
        ArrayList parts = StringUtils.split(',', wallpaperIds, false);
        // The instanceof check copies values directly when it is already a Collection and
        // otherwise adds element by element; either way the LinkedHashSet drops repeated IDs and
        // keeps first-seen order, so a, b, a becomes a, b.
        ValueIterable values = new ValueIterable(parts, new StringTrimMapping(1));
        if ((Object) values instanceof Collection) {
            set = new LinkedHashSet<>((Collection) (Object) values);
        } else {
            set = new LinkedHashSet<>();
            ViewFinder.toCollection(values, set);
        }

        BrowserActivity browserActivity = (BrowserActivity) activity;
        WallpaperManager manager = browserActivity.wallpaperManagerProvider.get();
        ArrayList found = manager.getWallpapersByIds(set);
        // If some wallpapers weren't found and a partial list isn't allowed, wait for loading.
        int reload = (!allowPartial && found.size() != set.size()) ? 1 : 0;
        // Waits when the network source has no items, or when reload is 1; for example, with
        // allowPartial false, three parsed IDs and two found, reload is 1. PickerLoadCallback
        // receives every original argument except allowPartial.
        if (!manager.repository.networkSource.hasItems() || (reload != 0)) {
            PickerLoadCallback callback = new PickerLoadCallback(
                    activity, type, wallpaperIds, title, message, doneLabel, viewAllLabel, listener);
            manager.repository.runWhenReady(callback);
        } else if (found.isEmpty() != true) {
            // The dialog gets the full parsed set, not just the IDs that were found, and is stored
            // in activeDialog.
            activeDialog = browserActivity
                    .getNightModeHelper()
                    .create(type, manager, set, title, message, doneLabel, viewAllLabel, new PickerResultListener(manager, listener));
        } else {
            // With no match at all, only type 1 reports it; other types return silently.
            if (type == 1) {
                AppServices.getNotifications().report("No valid wallpapers from list: " + wallpaperIds, ReportCategory.WALLPAPER);
            }
        }
    }

    @Override
    public WallpaperAdapter.Config createLayoutSpec(Context context) {
        return WallpaperAdapter.Config.create(context, false, true, true);
    }

    @Override
    public List<WallpaperSource> createItems() {
        WallpaperManager manager = this.manager;
        String currentId = manager.getCurrentWallpaperId();
        Set<String> set = this.wallpaperNames;
        LinkedHashSet<String> linkedHashSet = new LinkedHashSet<String>();
        // The current ID goes in first, and the loop skips equal IDs so it stays first; for
        // example, current c with names a, c, b gives c, a, b.
        linkedHashSet.add(currentId);
        for (String id : set) {
            if (id.equals(currentId)) {
                continue;
            }
            linkedHashSet.add(id);
        }
        return manager.getWallpapersByIds(linkedHashSet);
    }

    @Override
    public String getMessage(Context context) {
        // Each text getter returns the constructor value when it is non-null and otherwise the
        // matching string resource, so passing null selects the default text.
        String text = this.message;
        if (text == null) {
            text = context.getString(R.string.wallpaper_season_message);
        }
        return text;
    }

    @Override
    public String getSecondaryButtonText(Context context) {
        String text = this.viewAllLabel;
        if (text == null) {
            text = context.getString(R.string.customize_home_page_view_all);
        }
        return text;
    }

    @Override
    public String getPrimaryButtonText(Context context) {
        String text = this.doneLabel;
        if (text == null) {
            text = context.getString(R.string.done_button);
        }
        return text;
    }

    @Override
    public String getTitle(Context context) {
        String text = this.title;
        if (text == null) {
            text = context.getString(R.string.wallpaper_season_title);
        }
        return text;
    }
}
