package unnamed;

import android.content.Context;
import android.graphics.Rect;

/**
 * Shows a sheet in a ThemedDialog: in the look DialogThemes names and, with an anchor, below it.
 */
public class ThemedSheetHost extends DialogSheetHost {
    public ThemedSheetHost(Context context, DialogThemes theme, Rect anchor) {
        super(context, new ThemedDialog(context, theme, anchor));
    }
}
