package unnamed;

import android.content.Context;

/** Reads a string out of the app's context (a setting, a resource). */
public interface ContextStringExtractor {
    String extract(Context context);
}
