package unnamed;

/**
 * The premium screens' analytics, handed to the plan sheet with its host. The sheet reports
 * nothing through it yet.
 */
public final class PremiumAnalytics {
}
