package unnamed;

/**
 * A setting's int value and its text, kept in a map under the setting's key
 * (NewsFeedUtils.putSettingEntry).
 */
public final class SettingEntry {
    public final int value;
    public final String text;

    public SettingEntry(int value, String text) {
        this.value = value;
        this.text = text;
    }
}
