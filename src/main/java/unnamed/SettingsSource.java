package unnamed;

/** The live score session's settings (SessionController, PlanSync, BalanceTracker). */
public interface SettingsSource {
}
