package unnamed;

/** What a PlaybackEngine reports through getStatus(). */
public interface PlaybackStatus {
}
