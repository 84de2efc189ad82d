/*
 * Failure listener that answers any failure by calling installModule on its ModuleLoader with the
 * stored context, SplitInstallManager, string, activity and wallet context.
 */
package unnamed;

import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.tasks.OnFailureListener;

import android.content.Context;

public final class WalletFailureCallback implements OnFailureListener {
    public final String address;
    public final Context context;
    public final SplitInstallManager network;
    public final BaseActivity request;
    public final com.opera.android.wallet2.ModuleLoader walletHelper;
    public final com.opera.android.wallet2.WalletContext listener;

    public WalletFailureCallback(Context context, BaseActivity baseActivity, SplitInstallManager installManager, com.opera.android.wallet2.WalletContext walletContext, com.opera.android.wallet2.ModuleLoader moduleLoader, String str) {
        this.walletHelper = moduleLoader;
        this.context = context;
        this.network = installManager;
        this.address = str;
        this.request = baseActivity;
        this.listener = walletContext;
    }

    @Override
    public final void onFailure(Exception exc) {
        // The exception is not inspected, so every kind of failure leads to the same call.
        this.walletHelper.installModule(this.context, this.network, this.address, this.request, this.listener);
    }
}
