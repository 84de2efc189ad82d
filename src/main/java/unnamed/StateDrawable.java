package unnamed;

import android.graphics.drawable.Drawable;

/**
 * A drawable whose look follows state it reads itself (theme, settings); refreshState reads it
 * again. A button that holds such drawables in its background mutates and refreshes each one, so
 * the button doesn't share the state with other users of the same drawable.
 */
public abstract class StateDrawable extends Drawable {
    public abstract void refreshState();
}
