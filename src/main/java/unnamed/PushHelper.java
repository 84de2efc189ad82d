package unnamed;

import android.content.Context;

/** The news push helper of a PushManagerHolder: it keeps the context. */
public final class PushHelper {
    public final Context context;

    public PushHelper(Context context) {
        this.context = context;
    }
}
