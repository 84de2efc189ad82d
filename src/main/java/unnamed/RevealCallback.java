package unnamed;

import com.opera.android.wallpaper.WallpaperPreviewFragment;

/**
 * The wallpaper preview's first zoom or pan (kind 16): the pinch-zoom hint has done its job and
 * fades out at once.
 */
public final class RevealCallback implements Runnable {
    public final WallpaperPreviewFragment fragment;
    public final int kind;

    public RevealCallback(WallpaperPreviewFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        fragment.binding.pinchZoomHint.animate().cancel();
        fragment.fadeHint(0, 150);
    }
}
