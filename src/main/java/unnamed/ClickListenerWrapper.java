package unnamed;

import android.os.SystemClock;
import android.view.View;

/** Passes clicks on, but drops a second tap that follows the last one within 500 ms. */
public final class ClickListenerWrapper implements View.OnClickListener {
    private static final long MIN_INTERVAL_MS = 500;

    public final View.OnClickListener listener;
    private long lastClick = -MIN_INTERVAL_MS;

    public ClickListenerWrapper(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClick < MIN_INTERVAL_MS) {
            return;
        }
        lastClick = now;
        listener.onClick(view);
    }
}
