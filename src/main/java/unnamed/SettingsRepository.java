package unnamed;

/**
 * The owner a StateHolder is made for. No caller reads anything from it, so it names no members.
 */
public interface SettingsRepository {
}
