package unnamed;

import com.opera.android.widget.ThemeableLottieAnimationView;

/**
 * A themeable Lottie animation and whether it is shown dimmed; AnimationCallback kind 0 re-applies
 * its colour values (25 when dimmed, 51 otherwise) on every theme change.
 */
public final class ThemedAnimation {
    public final ThemeableLottieAnimationView view;
    public final boolean dimmed;

    public ThemedAnimation(ThemeableLottieAnimationView view, boolean dimmed) {
        this.view = view;
        this.dimmed = dimmed;
    }
}
