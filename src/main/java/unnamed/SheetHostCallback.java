package unnamed;

import android.content.Context;

/**
 * What the wallpaper picker's sheet host was made for: the picker's sheet callbacks (which build
 * the sheet and hear it finish) and the context the host was made in.
 */
public final class SheetHostCallback {
    public final WallpaperPicker.SheetCallbacks sheetCallbacks;
    public final Context context;

    public SheetHostCallback(WallpaperPicker.SheetCallbacks sheetCallbacks, Context context) {
        this.sheetCallbacks = sheetCallbacks;
        this.context = context;
    }
}
