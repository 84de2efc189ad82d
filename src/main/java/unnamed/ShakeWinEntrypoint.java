package unnamed;

/**
 * The Shake & Win entry point on the start page, in one of its states: hidden, a counter of shakes
 * left, a timer until the next shake, or the icon alone.
 */
public interface ShakeWinEntrypoint {
    void show();

    void hide();

    void showCounter(int count);

    void showTimer(long millis);

    void showIcon();
}
