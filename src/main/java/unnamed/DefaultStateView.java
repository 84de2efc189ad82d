/*
 * Constrained frame layout; the same IntProvider fills both constraint arguments.
 */
package unnamed;

import android.content.Context;

public final class DefaultStateView extends ConstrainedFrameLayout {

    public DefaultStateView(Context context, IntProvider max) {
        super(context, max, max);
    }
}
