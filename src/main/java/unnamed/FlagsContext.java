package unnamed;

import android.content.Context;

/** The context a flags reader works in: the app context and the optional overrides supplier (FlagsContextImpl). */
public abstract class FlagsContext {
    public abstract Context context();

    public abstract Supplier4 hermeticFileOverrides();
}
