package unnamed;

/**
 * A level the user can set, in percent: the playback volume or the screen brightness.
 */
public interface VolumeControl {
    void setVolume(int level);

    int getVolume();

    /** Called as a swipe starts adjusting the level. */
    void isEnabled();
}
