package unnamed;

/**
 * Marks what ties a tab's media session to the playback notification (MediaSessionController).
 * No member is called through it.
 */
public interface MediaPlaybackController {
}
