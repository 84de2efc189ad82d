package unnamed;

/**
 * FadingNestedScrollView's side of FadeController: enableFade turns the fade on, enableAlwaysFade
 * keeps the edges faded (the bottom one too) whatever the scroll position.
 */
public interface FadingView extends FadeController {
    void enableFade();

    void enableAlwaysFade();

    @Override
    default void invalidateFade() {
        enableFade();
    }

    @Override
    default void enableBottomFade() {
        enableAlwaysFade();
    }
}
