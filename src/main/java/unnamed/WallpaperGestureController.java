package unnamed;

import com.opera.android.wallpaper.RoundedPreviewDrawable;

/**
 * What the wallpaper preview's gesture listeners (MapScaleListener) work on: the drawable shown,
 * the zoom and focus the gestures move, and the callback run after each change.
 */
public final class WallpaperGestureController {
    public final RoundedPreviewDrawable drawable;
    public final ImageFocusState focusState = new ImageFocusState();
    public final Runnable onChange;

    public WallpaperGestureController(RoundedPreviewDrawable drawable, Runnable onChange) {
        this.drawable = drawable;
        this.onChange = onChange;
    }

    /** Gestures only act while the drawable has an image with a size to zoom and pan over. */
    public final boolean isInteractive() {
        return this.drawable.getBitmapWidth() > 0 && this.drawable.getBitmapHeight() > 0;
    }
}
