package unnamed;

/**
 * Why the wallpaper onboarding was shown, as reported with its result.
 */
public final class WallpaperOnboardingReason {
    public final String name;

    public WallpaperOnboardingReason(String name) {
        this.name = name;
    }

    @Override
    public final String toString() {
        return name;
    }
}
