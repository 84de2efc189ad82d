package unnamed;

import android.content.Context;
import android.view.Display;

/** A context whose resources and window metrics describe the given display (API 17+ call). */
public final class DisplayContextHelper {
    private DisplayContextHelper() {
    }

    public static Context createDisplayContext(Context context, Display display) {
        return context.createDisplayContext(display);
    }
}
