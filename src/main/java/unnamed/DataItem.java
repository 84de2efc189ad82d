package unnamed;

/**
 * A selected wallpaper id that is missing from the loaded list (WallpaperListLoader): names the id.
 * Like a broken value of a known key (PreferenceKey) it fails the whole onboarding step (enabled).
 */
public final class DataItem extends OnboardingConfig {
    public final String id;

    public DataItem(String id) {
        super(true);
        this.id = id;
    }
}
