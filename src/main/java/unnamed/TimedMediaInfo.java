/*
 * Media info that also reports a title, index, position and duration, and can be cleared.
 */
package unnamed;

public interface TimedMediaInfo extends MediaInfo {
    void clear();

    long getPosition();

    String getTitle();

    long getDuration();

    int getIndex();
}
