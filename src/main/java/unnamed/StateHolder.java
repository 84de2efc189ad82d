package unnamed;

/**
 * Holds the SettingsRepository given at construction; the reference cannot be reassigned.
 */
public final class StateHolder {
    public final SettingsRepository owner;

    public StateHolder(SettingsRepository settingsRepository) {
        this.owner = settingsRepository;
    }
}
