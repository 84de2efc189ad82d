package unnamed;

import android.view.View;

import com.opera.android.theme.ViewThemeModifier;

/**
 * Theme listeners on views; see ViewUtils.
 */
public final class ViewLayoutUtils {
    private ViewLayoutUtils() {
    }

    public static void applyThemeAndNotify(View view, ViewThemeModifier.ThemeListener listener) {
        ViewUtils.applyThemeAndNotify(view, listener);
    }
}
