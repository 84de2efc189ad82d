package unnamed;

/**
 * A cast device's channel side as the cast session holds it (CastApiAdapter): channels registered and
 * unregistered by namespace and messages sent on them. No caller goes through this type itself.
 */
public interface CastListener {
}
