package unnamed;

/** A player that tells its playback position, in milliseconds (AdPlayerListener saves it on pause). */
public interface PlayerPosition {
    int getPosition();
}
