package unnamed;

/** Information about a media item; TimedMediaInfo adds its position, title, duration and index. */
public interface MediaInfo {
}
