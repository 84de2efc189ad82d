/*
 * Receives the outcome of a wallpaper change for a picker, from oldName to newName, and acts only
 * while the picker's selectedName still equals newName. On success, it refreshes the gallery items
 * for both names and applies newName through the picker's manager, with a mode derived from the
 * picker's presentation. On cancel or failure, it syncs the gallery's selection state to the
 * picker's instead. In all three cases it then clears the pending selection.
 */
package unnamed;

import com.opera.android.wallpaper.Result;
import com.opera.android.wallpaper.WallpaperAdapter;
import com.opera.android.wallpaper.WallpaperGalleryBinder;

import java.util.Objects;

public final class WallpaperChangeListener implements Result.ResultListener {

  public final WallpaperPicker owner;
  public final String oldName;
  public final String newName;

  public WallpaperChangeListener(WallpaperPicker owner, String oldName,
      String newName) {
    this.owner = owner;
    this.oldName = oldName;
    this.newName = newName;
  }

  @Override
  public final void onCancelled() {
    WallpaperPicker o = owner;
    if (newName.equals(o.selectedName)) {
      String selected = o.selectedName;
      WallpaperGalleryBinder view = o.wallpaperView;
      if (view != null) {
        WallpaperGalleryBinder.SelectionState state = view.selectionState;
        // The listener hears about a change only when the view's selected name actually differs.
        if (!Objects.equals(state.selectedName, selected)) {
          state.selectedName = selected;
          state.listener.onSelectionChanged();
        }
      }
      o.setPendingSelection(null);
    }
  }

  @Override
  public final void onSuccess(Result.Success result) {
    WallpaperPicker o = owner;
    WallpaperGalleryBinder old = o.wallpaperView;
    // The item refreshes for both names happen even when the picker has moved on to another name.
    if (old != null) {
      WallpaperAdapter a = old.adapter;
      a.notifyItemChanged(a.findPosition(oldName));
    }
    old = o.wallpaperView;
    if (old != null) {
      WallpaperAdapter a = old.adapter;
      a.notifyItemChanged(a.findPosition(newName));
    }
    if (newName.equals(o.selectedName)) {
      int mode;
      // Presentations 1 to 4 map to modes 3 to 6, and anything else maps to 2; presentation 3, for
      // example, selects with mode 5.
      switch (o.presentation) {
        case 1:
          mode = 3;
          break;
        case 2:
          mode = 4;
          break;
        case 3:
          mode = 5;
          break;
        case 4:
          mode = 6;
          break;
        default:
          mode = 2;
          break;
      }
      o.manager.selectWallpaper(mode, newName);
      o.setPendingSelection(null);
    }
  }

  @Override
  public final void onFailure(Result.Failure result) {
    WallpaperPicker o = owner;
    if (newName.equals(o.selectedName)) {
      String selected = o.selectedName;
      WallpaperGalleryBinder view = o.wallpaperView;
      if (view != null) {
        WallpaperGalleryBinder.SelectionState state = view.selectionState;
        if (!Objects.equals(state.selectedName, selected)) {
          state.selectedName = selected;
          state.listener.onSelectionChanged();
        }
      }
      o.setPendingSelection(null);
    }
  }
}
