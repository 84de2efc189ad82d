/*
 * An onboarding sheet that offers suggested wallpapers, together with the static gate showIfNeeded
 * that decides whether to show it. showIfNeeded returns at once while pendingDialog is set. It
 * then requires that the activity is active, the provider agrees, no current wallpaper is stored,
 * and the selector-shown and upgrade-page preference flags are unset. If the network wallpaper
 * source has not loaded yet, it gives a DeferredCall with the same arguments to
 * repository.runWhenReady instead of showing. The instance methods supply the sheet's texts, items
 * and adapter config to BaseWallpaperPickerSheet.
 */
package unnamed;

import android.content.Context;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.GeneralPrefs;
import com.opera.android.wallpaper.WallpaperAdapter;
import com.opera.android.wallpaper.WallpaperManager;
import com.opera.android.wallpaper.WallpaperSource;

import java.util.List;

public final class WallpaperOnboarding extends BaseWallpaperPickerSheet {

    public static com.opera.android.ui.UiRequestCoordinator.UiRequest pendingDialog;

    public WallpaperOnboarding(WallpaperManager wallpaperManager) {
        super(0, wallpaperManager);
    }

    public static void showIfNeeded(Context context, Provider4<Boolean> provider, ActivityHost activityHost, DialogFactory dialogFactory, WallpaperManager wallpaperManager) {
        if (pendingDialog != null) {
            return;
        }
        boolean z = false;
        // activityHost must be a BrowserActivity, or the cast throws ClassCastException.
        boolean z2 = ((BrowserActivity) activityHost).isActive() && provider.get().booleanValue() && !wallpaperManager.settingsManager.preferences.contains("wallpaper_current");
        if (z2) {
            GeneralPrefs generalPrefs = GeneralPrefs.getInstance(context);
            // The sheet is also skipped if the selector was shown before or the upgrade page is
            // about to be shown.
            if (!generalPrefs.sharedPreferences.getBoolean("startpage.wallpaper_selector_shown", false)
                    && !generalPrefs.sharedPreferences.getBoolean("startpage.upgrade_page_will_be_shown", false)) {
                z = true;
            }
        }
        if (!z) {
            return;
        }
        // Waits only while the network source has no items and has not yet come back empty from a
        // fetch; an empty result after fetching still lets the dialog be created.
        if (!wallpaperManager.repository.networkSource.hasItems() && !wallpaperManager.repository.networkSource.emptyAfterFetch) {
            // Retry once the wallpapers have been loaded.
            DeferredCall deferredCall = new DeferredCall(wallpaperManager, context, activityHost, dialogFactory, provider, 2);
            wallpaperManager.repository.runWhenReady(deferredCall);
            return;
        }
        // The stored request makes later calls to showIfNeeded return at once.
        pendingDialog = dialogFactory.createDialog(wallpaperManager, new DialogBuilder());
    }

    @Override
    public final String getTitle(Context context) {
        return context.getString(R.string.set_wallpaper);
    }

    @Override
    public final String getMessage(Context context) {
        return context.getString(R.string.wallpaper_onboarding);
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
    public final List<WallpaperSource> createItems() {
        // Offers the wallpapers the manager suggests: the current one, then one of each category.
        return manager.getSuggestedWallpapers();
    }

    public interface DialogFactory {
        com.opera.android.ui.UiRequestCoordinator.UiRequest createDialog(WallpaperManager wallpaperManager, DialogBuilder dialogBuilder);
    }

    @Override
    public final WallpaperAdapter.Config createLayoutSpec(Context context) {
        return WallpaperAdapter.Config.create(context, false, false, true);
    }
}
