package unnamed;

/** A level a vertical swipe over the player changes (volume, brightness), from 0 to 100. */
public interface SwipeTarget {
    int getLevel();

    void setLevel(int level);

    /** Makes sure the level can be changed, turning it on when it is off. */
    void isEnabled();
}
