/*
 * Click listener whose kind decides what the stored target is and what a click does. Kind 0 treats
 * the target as a QrScanFragment and enqueues a TouchConnectSheet callback, passing the clicked
 * view and offering QR code, sign-in and account creation. Any other kind treats the target as a
 * wallpaper FollowThemeViewHolder and reports the held wallpaper's id to its listener.
 */
package unnamed;

import android.view.View;

import com.opera.android.touch.TouchConnectSheet;
import com.opera.android.touch.QrScanFragment;
import com.opera.android.wallpaper.WallpaperAdapter;
import com.opera.android.wallpaper.WallpaperSource;

public final class ClickHandler9 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandler9(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View target) {
        switch (this.kind) {
            case 0:
                QrScanFragment initialView = (QrScanFragment)this.target;
                int flags = QrScanFragment.DEFAULT_FLAGS;
                    ViewFinder.of(initialView.requireContext())
                        .enqueue(
                            new TouchConnectSheet.TouchConnectSheetCallback(
                                initialView,
                                true,
                                new TouchConnectSheet.ConnectOption[]{
                                    TouchConnectSheet.ConnectOption.SHOW_QR_CODE,
                                    TouchConnectSheet.ConnectOption.SIGN_IN,
                                    TouchConnectSheet.ConnectOption.CREATE_ACCOUNT
                                },
                                target
                            )
                        );
                break;
            default:
                // The target must match kind, or this cast throws ClassCastException.
                WallpaperAdapter.FollowThemeViewHolder viewHolder = (WallpaperAdapter.FollowThemeViewHolder)this.target;
                WallpaperSource wallpaper = viewHolder.wallpaper;
                // If no wallpaper is bound to the holder, the click does nothing.
                if (wallpaper != null) {
                    viewHolder.listener.onSelect(wallpaper.getId());
                }
        }

    }
}
