package unnamed;

import android.view.View;

/**
 * Told of the window insets a view receives (ViewCompat.Impl.setDelegate routes them here);
 * returns the insets left for the view's children.
 */
public interface InsetsListener {
    WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets);
}
