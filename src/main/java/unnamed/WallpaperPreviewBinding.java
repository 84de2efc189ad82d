package unnamed;

import android.view.View;

import com.opera.android.widget.AspectRatioLayout;

/**
 * The wallpaper preview screen: the preview in its aspect ratio frame, the anchor of the info
 * bubble, the error views with the try again button, the pinch zoom hint and the set button.
 */
public final class WallpaperPreviewBinding {
    public final View root;
    public final AspectRatioLayout aspectRatioLayout;
    public final View anchor;
    public final View container;
    public final View errorContainer;
    public final View pinchZoomHint;
    public final View preview;
    public final View setWallpaperButton;
    public final View tryAgainButton;

    public WallpaperPreviewBinding(View root, AspectRatioLayout aspectRatioLayout, View anchor, View container,
            View errorContainer, View pinchZoomHint, View preview, View setWallpaperButton, View tryAgainButton) {
        this.root = root;
        this.aspectRatioLayout = aspectRatioLayout;
        this.anchor = anchor;
        this.container = container;
        this.errorContainer = errorContainer;
        this.pinchZoomHint = pinchZoomHint;
        this.preview = preview;
        this.setWallpaperButton = setWallpaperButton;
        this.tryAgainButton = tryAgainButton;
    }
}
