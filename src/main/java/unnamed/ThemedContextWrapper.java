package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.view.LayoutInflater;

/**
 * A context that lays a theme style (themeResId) over its base context's theme, so views inflated
 * through it take that style.
 */
public class ThemedContextWrapper extends ContextWrapper {
    public final int themeResId;
    private Resources.Theme theme;
    private LayoutInflater inflater;

    public ThemedContextWrapper(Context base, int themeResId) {
        super(base);
        this.themeResId = themeResId;
    }

    @Override
    public Resources.Theme getTheme() {
        if (theme == null) {
            theme = getResources().newTheme();
            Resources.Theme baseTheme = getBaseContext().getTheme();
            if (baseTheme != null) {
                theme.setTo(baseTheme);
            }
            theme.applyStyle(themeResId, true);
        }
        return theme;
    }

    @Override
    public Object getSystemService(String name) {
        // The inflater is bound to this context, so what it inflates reads the overlaid theme.
        if (LAYOUT_INFLATER_SERVICE.equals(name)) {
            if (inflater == null) {
                inflater = LayoutInflater.from(getBaseContext()).cloneInContext(this);
            }
            return inflater;
        }
        return getBaseContext().getSystemService(name);
    }
}
