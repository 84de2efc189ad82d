package unnamed;

import android.view.View;

/**
 * Click listener helpers for list rows.
 */
public final class ClickListeners {
    private ClickListeners() {
    }

    /**
     * Wraps listener so that repeated taps within the throttle interval (a double tap on a row
     * icon or menu button) reach it only once.
     */
    public static View.OnClickListener wrap(View.OnClickListener listener) {
        return new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View view) {
                listener.onClick(view);
            }
        };
    }
}
