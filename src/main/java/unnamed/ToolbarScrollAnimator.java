package unnamed;

import android.view.View;

/** Slides the toolbar view with the page scroll: whether it is animating, and the slider moving the view. */
public class ToolbarScrollAnimator {
    public final State state = new State();
    public Slider slider;

    /** Whether a slide is running. */
    public static final class State {
        public boolean animating;
    }

    /** The toolbar view and the translation it rests at. */
    public static final class Slider {
        public final View view;
        public final float restingOffset;

        public Slider(View view, float restingOffset) {
            this.view = view;
            this.restingOffset = restingOffset;
        }
    }
}
