package unnamed;

/**
 * What {@link AdSessionFactory#createAdSession} answers for an ad. Its callers read nothing from it.
 */
public final class AdSessionHandle {
}
