package unnamed;

import android.view.View;

/** Hands a click on to a plain click listener. */
public final class ClickWrapper {
    private ClickWrapper() {
    }

    public static void dispatch(View.OnClickListener listener, View view) {
        listener.onClick(view);
    }
}
