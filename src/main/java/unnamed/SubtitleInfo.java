package unnamed;

/** A news settings row's status: the title it shows (FeatureSettingsKey.valueHolder). */
public final class SubtitleInfo {
    public String title;
}
