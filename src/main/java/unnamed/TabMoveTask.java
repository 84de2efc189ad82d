package unnamed;

import android.app.Activity;

import com.opera.android.browser.Tab;

/**
 * The move of a tab to its handle, scheduled on the tab: when it runs while the handle still holds
 * the tab, the token passes from claimed to in use.
 */
public final class TabMoveTask implements Runnable {
    public final Token token;
    public final Activity activity;
    public final Tab tab;
    public final TabHandle handle;
    public final int mode;

    public TabMoveTask(Token token, Activity activity, Tab tab, TabHandle handle, int mode) {
        this.token = token;
        this.activity = activity;
        this.tab = tab;
        this.handle = handle;
        this.mode = mode;
    }

    @Override
    public void run() {
        TokenHolder holder = (TokenHolder) this.token;
        // A handle let go before the move ran takes nothing.
        if (this.handle.disposables.isDisposed() || this.activity.isFinishing()) {
            holder.claimed = false;
            return;
        }
        holder.claimed = false;
        holder.inUse = true;
    }
}
