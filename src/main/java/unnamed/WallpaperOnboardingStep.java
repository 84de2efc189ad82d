package unnamed;

import com.opera.android.wallpaper.WallpaperManager;

/**
 * The wallpaper step of the onboarding: holds the way to the wallpaper manager, which is made only
 * when the step first needs it (WallpaperListLoader loads the chosen wallpaper's preview with it).
 */
public final class WallpaperOnboardingStep {
    public final Provider4<WallpaperManager> wallpaperManager;

    public WallpaperOnboardingStep(Provider4<WallpaperManager> wallpaperManager) {
        this.wallpaperManager = wallpaperManager;
    }
}
