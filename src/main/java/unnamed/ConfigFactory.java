package unnamed;

import com.google.firebase.components.ComponentContainer;

/**
 * The app a data collection config is made for (ContextedProvider): the key its settings are
 * stored under and the components it has (the executor registrar is looked up there).
 */
public final class ConfigFactory {
    public final String settingsKey;
    public final ComponentContainer registry;

    public ConfigFactory(String settingsKey, ComponentContainer registry) {
        this.settingsKey = settingsKey;
        this.registry = registry;
    }

    public final String getSettingsKey() {
        return settingsKey;
    }
}
