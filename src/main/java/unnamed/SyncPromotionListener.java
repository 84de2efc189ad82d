package unnamed;

import android.view.View;

/**
 * The tester page's early sign-in sync upgrade promotion button; nothing tells what it
 * triggers, so it does nothing.
 */
public final class SyncPromotionListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
    }
}
