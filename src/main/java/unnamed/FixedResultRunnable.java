package unnamed;

import com.opera.android.BrowserActivity;
import com.opera.android.wallet2.WalletUnlockManager;
import com.opera.api.Callback;

/**
 * Reports a fixed result to the callback: kind 0 sends null, and any other kind sends false.
 */
public final class FixedResultRunnable implements Runnable {

    public final int kind;
    public final Callback value;

    public FixedResultRunnable(int kind, Callback value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                int initFlag = BrowserActivity.INIT_FLAG;
                value.onResult(null);
                break;
            }
            default: {
                int initFlag = WalletUnlockManager.INIT_FLAG;
                value.onResult(Boolean.FALSE);
                break;
            }
        }
    }
}
