package unnamed;

import android.view.View;

import com.opera.android.wallpaper.WallpaperPreviewFragment;

/**
 * The "try again" button after a failed load; the kind picks the screen.
 */
public final class TryAgainClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public TryAgainClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 27: {
                // The error gives way to the preview, which loads again.
                WallpaperPreviewFragment fragment = (WallpaperPreviewFragment) target;
                WallpaperPreviewFragment.setErrorVisible(fragment, false);
                fragment.startReveal(fragment.binding.preview);
                return;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
