package unnamed;

/**
 * What {@link AdSessionFactory#createMediaSession} is given. Its callers read nothing from it.
 */
public final class MediaContent {
}
