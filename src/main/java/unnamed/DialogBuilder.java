package unnamed;

import android.content.Context;

import com.opera.android.GeneralPrefs;
import com.opera.android.ui.UiRequestCoordinator.UiRequest;

/**
 * The wallpaper onboarding sheet's host side: showing the sheet records that the wallpaper
 * selector was offered (WallpaperOnboarding.showIfNeeded then offers it no more), and the sheet
 * going away clears the pending onboarding dialog.
 */
public final class DialogBuilder implements WallpaperPicker.PopupHost {

    @Override
    public final void onPrepare(Context context) {
        GeneralPrefs.getInstance(context).sharedPreferences.edit()
                .putBoolean("startpage.wallpaper_selector_shown", true).apply();
    }

    @Override
    public final void onFinished3(UiRequest request, UiRequest.DismissReason dismissReason) {
        WallpaperOnboarding.pendingDialog = null;
    }
}
