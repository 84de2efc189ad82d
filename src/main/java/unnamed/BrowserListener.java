package unnamed;

import com.opera.android.ui.UiRequestCoordinator;
import com.opera.android.wallpaper.WallpaperManager;

/** The wallpaper source sheet MainBrowserListener makes (PromptFactory queues it and returns the request). */
public interface BrowserListener {
    UiRequestCoordinator.UiRequest createWallpaperSource(WallpaperManager manager, WallpaperPicker.PopupHost listener);
}
