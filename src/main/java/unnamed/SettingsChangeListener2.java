package unnamed;

/**
 * The suggestion settings' search engine listener (SuggestionSettingsViewModel, kind 23), handed
 * out by getChangeListener: while the view model observes, a change of the engines (another
 * default engine picked) publishes its state again. The first-commit SettingsChangeListener is the
 * sync status observer, so this one stands under the next free number.
 */
public final class SettingsChangeListener2 implements ItemStore.Listener {
    public final Object target;
    public final int kind;

    public SettingsChangeListener2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(ItemStore store) {
        ((SuggestionSettingsViewModel) target).publishState();
    }
}
