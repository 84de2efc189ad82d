package unnamed;

import android.content.Context;

import com.browser.operb.R;
import com.opera.android.wallpaper.WallpaperAdapter;
import com.opera.android.wallpaper.WallpaperManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The plain wallpaper picker sheet (PromptFactory.createWallpaperSource): offers every wallpaper the
 * repository holds (theme, stored and network ones), with the set-wallpaper title. Not to be
 * confused with com.opera.android.wallpaper.WallpaperSource, the wallpaper items it lists.
 */
public final class WallpaperSource extends BaseWallpaperPickerSheet {

    public WallpaperSource(WallpaperManager wallpaperManager) {
        super(0, wallpaperManager);
    }

    @Override
    public final String getTitle(Context context) {
        return context.getString(R.string.wallpaper_title);
    }

    @Override
    public final String getMessage(Context context) {
        return context.getString(R.string.set_wallpaper);
    }

    @Override
    public final String getPrimaryButtonText(Context context) {
        return context.getString(R.string.done_button);
    }

    @Override
    public final String getSecondaryButtonText(Context context) {
        return context.getString(R.string.customize_home_page_view_all);
    }

    @Override
    public final List<com.opera.android.wallpaper.WallpaperSource> createItems() {
        return new ArrayList<>(manager.repository.wallpapers.get());
    }

    @Override
    public final WallpaperAdapter.Config createLayoutSpec(Context context) {
        return WallpaperAdapter.Config.create(context, false, true, false);
    }
}
