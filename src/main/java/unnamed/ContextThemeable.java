package unnamed;

import android.content.Context;

/** A view controller that re-applies its theme from a context (after a theme change). */
public interface ContextThemeable {
    void applyTheme(Context context);
}
