package unnamed;

/** The platform's delegate that SuppressionHelper makes (createDelegate); no method is named. */
public interface PlatformService {
}
