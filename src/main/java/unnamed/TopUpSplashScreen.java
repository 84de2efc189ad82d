/*
 * A splash screen with its own layout that records the uptime when shown and reports how much of a
 * 2000 ms span since then remains.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.view.ViewGroup;

import com.browser.operb.R;

public final class TopUpSplashScreen extends SplashScreen {
    public long startTimeMillis;

    @Override
    public final void show(int sessionState, Context context, ViewGroup root) {
        super.show(sessionState, context, root);
        startTimeMillis = SystemClock.uptimeMillis();
    }

    @Override
    public final void onStatus(String startTrace) {}

    @Override
    public final int getLayoutId() {
        return R.layout.topup_splash_screen;
    }

    @Override
    public final long getRemainingDelay() {
        // Shown at uptime 10000 and asked at 10500, this gives 1500; at 12500 or later it gives 0.
        // Before show, the start time is 0.
        return Math.max(0, (startTimeMillis + 2000) - SystemClock.uptimeMillis());
    }
}
