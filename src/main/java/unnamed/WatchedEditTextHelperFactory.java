/*
 * Initializer that builds a new EditTextHelper for the stored context each time invoke runs.
 * Wrapped in Kotlin's lazy, it is invoked at most once per Lazy.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.content.Context;

public final class WatchedEditTextHelperFactory extends Lambda implements Function0 {
    public final Context context;

    public WatchedEditTextHelperFactory(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public Object invoke() {
        return new EditTextHelper(this.context);
    }
}
