/*
 * A FrameLayout subclass that adds only a constructor taking a Context.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

@Deprecated
public final class LegacyFrameLayout extends FrameLayout {
    public LegacyFrameLayout(Context context) {
        super(context);
    }
}
