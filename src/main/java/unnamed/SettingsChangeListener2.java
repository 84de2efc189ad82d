package unnamed;

/**
 * The suggestion settings' change listener (SuggestionSettingsViewModel, kind 23), handed out by
 * getChangeListener. The first-commit SettingsChangeListener is the sync status observer, so this
 * one stands under the next free number. No caller uses it yet: it only holds its target and kind.
 */
public final class SettingsChangeListener2 {
    public final Object target;
    public final int kind;

    public SettingsChangeListener2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
