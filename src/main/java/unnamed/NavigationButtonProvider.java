package unnamed;

import android.content.Context;

/** A page with a navigation button in its toolbar: the button's tooltip and its icon. */
public interface NavigationButtonProvider {
    int getNavTooltip();

    int getNavIconRes(Context context);
}
