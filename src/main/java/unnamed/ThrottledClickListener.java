/*
 * Click listener that forwards a click to onThrottledClick only when at least intervalMillis of
 * uptime has passed since the last forwarded click.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;

public abstract class ThrottledClickListener implements View.OnClickListener {
    public final int intervalMillis;
    /**
     * Starting at -300 lets the first click pass, because the uptime minus -300 is at least 300.
     */
    public long lastClickTime = -300;

    public abstract void onThrottledClick(View view);

    @Override
    public final void onClick(View view) {
        long elapsedRealtime = SystemClock.uptimeMillis();
        if (elapsedRealtime - this.lastClickTime < this.intervalMillis) {
            return;
        }
        this.lastClickTime = elapsedRealtime;
        onThrottledClick(view);
    }

    public ThrottledClickListener(int intervalMillis) {
        this.intervalMillis = 300;
    }

    public ThrottledClickListener() {
        this(0);
    }
}
