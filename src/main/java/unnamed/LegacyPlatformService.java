package unnamed;

/** The delegate SuppressionHelper makes for platforms without a newer one. */
public final class LegacyPlatformService implements PlatformService {
}
