package unnamed;

/**
 * The states of an ad's MediaPlayerAdapter (0 idle, 1 initialized, 2 preparing, 3 prepared,
 * 4 playing, 5 paused, 6 completed, 7 stopped).
 */
public final class PlayerStates {
    private PlayerStates() {
    }

    /** Whether a player in this state has its media prepared and can be driven (3 to 6). */
    public static boolean isPrepared(int state) {
        return state >= 3 && state <= 6;
    }
}
