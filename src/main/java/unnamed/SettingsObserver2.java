package unnamed;

/**
 * A settings listener that brings its owner's state up to date (kind 1): the downloads settings'
 * locations (SettingsBackedState) on any change, the suggestion settings (SuggestionSettingsViewModel)
 * when one of their keys changed.
 */
public final class SettingsObserver2 implements SettingsListener {
    public final Object target;
    public final int kind;

    public SettingsObserver2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onSettingChanged(String key) {
        if (target instanceof SettingsBackedState) {
            ((SettingsBackedState) target).refreshState();
        } else {
            SuggestionSettingsViewModel model = (SuggestionSettingsViewModel) target;
            if (model.providerKeys.contains(key)) {
                model.publishState();
            }
        }
    }
}
