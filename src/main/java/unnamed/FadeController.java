package unnamed;

import android.content.res.ColorStateList;

/**
 * A scrolling container that fades its content out at its edges (FadingRecyclerView,
 * FadingNestedScrollView): the fade colour, the fade at the bottom edge (over a bottom container),
 * and a redraw of the fade.
 */
public interface FadeController {
    void setFadeColor(ColorStateList color);

    void enableBottomFade();

    void invalidateFade();
}
