package unnamed;

import android.view.View;

import com.opera.android.FragmentRequest;
import com.opera.android.ui.UiRequestCoordinator;

/**
 * The "view all" button of a wallpaper picker sheet (BaseWallpaperPickerSheet makes it with kind
 * 2): the picker's result is sent at LEVEL_2, the sheet is dismissed by the user, and the
 * wallpaper settings open.
 */
public final class SheetSecondaryClickListener implements View.OnClickListener {
    public final SheetContext sheetContext;
    public final int kind;

    public SheetSecondaryClickListener(SheetContext sheetContext, int kind) {
        this.sheetContext = sheetContext;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The result is sent before the sheet closes; a user dismissal sends no second result.
        WallpaperPicker.sendResult(sheetContext.resultTarget, Priority4.LEVEL_2);
        sheetContext.sheet.dismiss(UiRequestCoordinator.UiRequest.DismissReason.USER_INTERACTION);
        FragmentRequest.forClass(WallpaperSettingsFragment.class).showOn(view.getContext());
    }
}
