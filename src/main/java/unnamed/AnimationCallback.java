/*
 * Applies a theme by dispatching on kind: kind 0 replays a ThemedAnimation, and any other kind
 * delegates to a ThemeRefresher.
 */
package unnamed;

import com.opera.android.widget.ThemeableLottieAnimationView;

public final class AnimationCallback
        implements ThemeableLottieAnimationView.ThemeCallback {
    public final int kind;
    public final Object target;

    public AnimationCallback(Object _obj, int _kind) {
        kind = _kind;
        target = _obj;
    }

    @Override
    public final void applyTheme() {
        switch(kind) {
        // For any kind other than 0, target must be a ThemeRefresher, or the cast throws
        // ClassCastException.
        default:
            ((ThemeRefresher)target).refresh();
            break;

        case 0:
            ThemedAnimation animation = (ThemedAnimation)target;
            // The value is 51, or 25 when dimmed, and it is passed as both the second and third
            // arguments.
            int value = 51;
            if (animation.dimmed) {
                value = 25;
            }
            animation.view.playWithCallback(0, value, value, null);
            break;
        }
    }
}
