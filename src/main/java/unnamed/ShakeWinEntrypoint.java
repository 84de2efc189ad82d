package unnamed;

/**
 * The Shake & Win entry point on the start page, in one of its states: hidden, a counter of shakes
 * left, a timer until the next shake, or the icon alone. It is the button the entry point
 * controller drives (ShakeWinUi): the plain button is the icon alone, the chances left its
 * counter, the countdown its timer.
 */
public interface ShakeWinEntrypoint extends ShakeWinUi {
    void showCounter(int count);

    void showTimer(long millis);

    void showIcon();

    @Override
    default void showDefault() {
        showIcon();
    }

    @Override
    default void showRemaining(int remainingCount) {
        showCounter(remainingCount);
    }

    @Override
    default void showCountdown(long millisUntilFinished) {
        showTimer(millisUntilFinished);
    }
}
