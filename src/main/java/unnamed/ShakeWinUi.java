package unnamed;

/**
 * The Shake'n'Win entry point button as the entry point controller drives it: hidden, the plain
 * button, the count of chances left, or a countdown to the deadline.
 */
public interface ShakeWinUi {
    void hide();

    void show();

    void showDefault();

    void showRemaining(int remainingCount);

    void showCountdown(long millisUntilFinished);
}
