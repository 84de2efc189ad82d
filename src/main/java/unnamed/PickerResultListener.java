package unnamed;

import android.content.Context;

import com.opera.android.ui.UiRequestCoordinator.UiRequest;
import com.opera.android.wallpaper.WallpaperManager;

/**
 * The seasonal wallpaper picker's host side (WallpaperSeasonPicker.show hands it to the picker
 * factory): while the sheet is up, WallpaperSeasonPicker.activeDialog keeps other pickers from
 * opening; the sheet going away clears it, so the next picker may show.
 */
public final class PickerResultListener implements WallpaperPicker.PopupHost {
    public final WallpaperManager manager;
    public final WallpaperSeasonPicker.Listener listener;

    public PickerResultListener(WallpaperManager manager, WallpaperSeasonPicker.Listener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public final void onPrepare(Context context) {
        // Nothing is recorded before the seasonal sheet shows.
    }

    @Override
    public final void onFinished3(UiRequest request, UiRequest.DismissReason dismissReason) {
        if (WallpaperSeasonPicker.activeDialog == request) {
            WallpaperSeasonPicker.activeDialog = null;
        }
    }
}
