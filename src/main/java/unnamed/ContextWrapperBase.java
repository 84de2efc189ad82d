package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

/** A ContextWrapper over the context it is built with (BaseInflatedView's base). */
public abstract class ContextWrapperBase extends ContextWrapper {
    public ContextWrapperBase(Context base) {
        super(base);
    }
}
