package unnamed;

import com.opera.android.bubbleview.BubbleController;
import com.opera.android.ui.UiRequestCoordinator;
import com.opera.android.wallpaper.WallpaperPreviewFragment;

/** The wallpaper preview's info bubble: once it is dismissed the preview no longer holds it. */
public final class BubbleDismissListener implements BubbleController.BubbleListener {
    public final WallpaperPreviewFragment fragment;

    public BubbleDismissListener(WallpaperPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(UiRequestCoordinator.UiRequest.DismissReason reason) {
        fragment.infoBubble = null;
    }
}
