package unnamed;

import android.view.View;

/** Click listeners guarded against repeated taps (ClickListenerWrapper). */
public final class ClickHelper {
    private ClickHelper() {
    }

    public static View.OnClickListener wrap(View.OnClickListener listener) {
        return new ClickListenerWrapper(listener);
    }

    public static View.OnClickListener asClickListener(View.OnClickListener listener) {
        return wrap(listener);
    }
}
