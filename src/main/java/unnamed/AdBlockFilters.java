package unnamed;

/**
 * The ad-block filters the protection settings screen is handed (ComponentFactory's
 * protectionStatsProvider gives them to ProtectionSettingsPresenter).
 */
public interface AdBlockFilters {
}
