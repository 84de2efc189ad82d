package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

/** Finds what starts the default-browser request for a context: the activity it wraps. */
public final class DefaultBrowserRequest {
    private DefaultBrowserRequest() {
    }

    /** The ActivityStarter the context is or wraps, or null when it wraps none. */
    public static ActivityStarter forContext(Context context) {
        while (!(context instanceof ActivityStarter) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof ActivityStarter ? (ActivityStarter) context : null;
    }
}
