package unnamed;

import android.view.View;

/**
 * View state helpers.
 */
public final class ViewCompatUtils {
    public static final Impl impl = new Impl();

    private ViewCompatUtils() {
    }

    public static final class Impl {
        /** The view has been laid out since it was last attached. */
        public final boolean isLaidOut(View view) {
            return view.isLaidOut();
        }
    }
}
