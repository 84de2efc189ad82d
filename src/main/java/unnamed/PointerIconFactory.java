package unnamed;

import android.content.Context;
import android.view.PointerIcon;

/** The system's mouse pointer icons by type (PointerIcon.TYPE_ARROW is 1000). */
public final class PointerIconFactory {
    public static PointerIcon create(Context context, int type) {
        return PointerIcon.getSystemIcon(context, type);
    }
}
