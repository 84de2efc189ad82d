/*
 * Adapter listener that connects a wallpaper list to its picker section and the sheet hosting it.
 * Size and selected id come from the section. Selecting a new id clears the gallery's name
 * selection, marks the new id and loads it, and detaching reports a result, dismisses the sheet
 * and opens wallpaper settings. Every callback that uses host casts it to SheetContext.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.opera.android.FragmentRequest;
import com.opera.android.wallpaper.WallpaperAdapter;
import com.opera.android.wallpaper.WallpaperManager;
import com.opera.android.wallpaper.WallpaperGalleryBinder;

import java.util.Objects;

public final class WallpaperItemCallback implements WallpaperAdapter.Listener {
    public final WallpaperPicker.Listener host;
    public final WallpaperPicker section;

    public WallpaperItemCallback(WallpaperPicker wallpaperSelectionSection, SheetContext sheetHeader) {
        this.section = wallpaperSelectionSection;
        this.host = sheetHeader;
    }

    @Override
    public final void onViewAttached(View view) {
        SheetContext sheetHeader = (SheetContext) this.host;
        ContextTasks.post(view.getContext(), new DispatchTask6(0, sheetHeader, view, sheetHeader.sheet));
    }

    @Override
    public final int getSize() {
        return this.section.sheetWidth;
    }

    @Override
    public final String getSelectedId() {
        return this.section.manager.getCurrentWallpaperId();
    }

    @Override
    public final void onSelect(String wallpaperId) {
        // The picker is taken from the host rather than from the section field.
        WallpaperPicker wallpaperSelectionSection = ((SheetContext) this.host).picker;

        WallpaperManager manager = wallpaperSelectionSection.manager;
        String previousId = manager.getCurrentWallpaperId();
        // Choosing the current wallpaper does nothing.
        if (!wallpaperId.equals(previousId)) {
            WallpaperGalleryBinder wallpaperView = wallpaperSelectionSection.wallpaperView;
            if (wallpaperView != null) {
                if (wallpaperView != null) {
                    WallpaperGalleryBinder.SelectionState selection = wallpaperView.selectionState;
                    // The listener is notified only when a selected name was present, so clearing
                    // an empty selection stays silent.
                    if (!Objects.equals(selection.selectedName, null)) {
                        selection.selectedName = null;
                        selection.listener.onSelectionChanged();
                    }
                }
            }
            wallpaperSelectionSection.setSelected(wallpaperId);
            // The load callback gets both the previous and the new id.
            manager.loadWallpaper(0, new DispatchCallback6(1, wallpaperSelectionSection, previousId, wallpaperId), wallpaperId);
        }
    }

    @Override
    public final void onViewDetached(View view) {
        SheetContext sheetHeader = (SheetContext) this.host;
        Priority4 level = Priority4.LEVEL_3;
        // The result is sent before the sheet is dismissed as a user interaction and the settings
        // screen is opened on the view's context.
        WallpaperPicker.sendResult(sheetHeader.picker, level);
        sheetHeader.sheet.dismiss(com.opera.android.ui.UiRequestCoordinator.UiRequest.DismissReason.USER_INTERACTION);
        Context context = view.getContext();
        FragmentRequest.forClass(WallpaperSettingsFragment.class).showOn(context);
    }
}
