package unnamed;

/** Where newly loaded article settings (related articles, pushes, theater mode) are handed. */
public interface SettingsSink {
    void onSettingsLoaded(ArticleSettings settings);
}
