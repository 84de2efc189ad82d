package unnamed;

import com.opera.android.ui.DismissNotifier;

/** A wallpaper picker shown in a sheet or popup: the picker, where its result goes, and the sheet. */
public final class SheetContext implements WallpaperPicker.Listener {
    public final WallpaperPicker picker;
    /** The picker that receives the chosen wallpaper. */
    public final WallpaperPicker resultTarget;
    public final DismissNotifier sheet;

    public SheetContext(WallpaperPicker picker, DismissNotifier sheet) {
        this.picker = picker;
        this.resultTarget = picker;
        this.sheet = sheet;
    }
}
