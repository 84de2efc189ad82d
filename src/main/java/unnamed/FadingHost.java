package unnamed;

/** FadingRecyclerView's side of FadeController: resetFade redraws its edge fader, bottom edge included. */
public interface FadingHost extends FadeController {
    void resetFade();

    @Override
    default void enableBottomFade() {
        resetFade();
    }
}
