package unnamed;

import android.content.Context;

/** A string value read from a context (TypedCallbacks: the app's target SDK). */
public interface ContextValueProvider {
    String getValue(Context context);
}
