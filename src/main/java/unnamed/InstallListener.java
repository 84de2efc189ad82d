package unnamed;

import android.content.Context;

import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.opera.android.splitinstall.MonitorSplitInstallSession;
import com.opera.android.wallet2.ModuleLoader;
import com.opera.android.wallet2.WalletContext;

/**
 * The wallet module's install has started (ModuleLoader.installModule): follows the install
 * session, asking the user to confirm through the activity when Play wants that. Once installed
 * the module is loaded; a failed or cancelled install resets the wallet context and lets a later
 * request install again.
 */
public final class InstallListener implements OnSuccessListener<Integer> {
    public final ModuleLoader loader;
    public final Context context;
    public final SplitInstallManager installManager;
    public final BaseActivity activity;
    public final int requestCode;
    public final WalletContext walletContext;

    public InstallListener(ModuleLoader loader, Context context, SplitInstallManager installManager,
            BaseActivity activity, int requestCode, WalletContext walletContext) {
        this.loader = loader;
        this.context = context;
        this.installManager = installManager;
        this.activity = activity;
        this.requestCode = requestCode;
        this.walletContext = walletContext;
    }

    @Override
    public final void onSuccess(Integer sessionId) {
        MonitorSplitInstallSession.start(context, installManager, sessionId,
                activity::startIntentSenderForResult, activity, requestCode,
                () -> loader.initialize(context, walletContext),
                error -> {
                    loader.installRequested = false;
                    walletContext.reset();
                });
    }
}
