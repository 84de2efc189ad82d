package com.opera.android.wallet2;

import android.content.Context;

import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.google.android.play.core.tasks.OnSuccessListener;

import java.util.List;

import unnamed.BaseActivity;
import unnamed.InstallListener;
import unnamed.IntentUtils;

/**
 * Before the wallet module is installed (WalletManager.loadModule): an install of it that Play
 * is still running is followed to its end; without one, a new install starts.
 */
public final class InstallSessionCheck implements OnSuccessListener<List<SplitInstallSessionState>> {
    public final Context context;
    public final BaseActivity activity;
    public final SplitInstallManager installManager;
    public final WalletContext walletContext;
    public final ModuleLoader loader;
    public final String moduleName;

    public InstallSessionCheck(Context context, BaseActivity activity,
            SplitInstallManager installManager, WalletContext walletContext, ModuleLoader loader,
            String moduleName) {
        this.context = context;
        this.activity = activity;
        this.installManager = installManager;
        this.walletContext = walletContext;
        this.loader = loader;
        this.moduleName = moduleName;
    }

    @Override
    public final void onSuccess(List<SplitInstallSessionState> states) {
        for (SplitInstallSessionState state : states) {
            if (!state.hasTerminalStatus() && state.moduleNames().contains(moduleName)) {
                new InstallListener(loader, context, installManager, activity,
                        IntentUtils.nextRandomInt() & 0xFFFF, walletContext)
                        .onSuccess(state.sessionId());
                return;
            }
        }
        loader.installModule(context, installManager, moduleName, activity, walletContext);
    }
}
