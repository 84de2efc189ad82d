package unnamed;

import android.content.Context;

import com.opera.android.OperaApplication;

/**
 * A yes/no about the app, read through the application context each time it is asked. Kind 5 (the
 * only one made, by the site settings' state): whether the wallet is ready, so its web3 entries are
 * offered.
 */
public final class ContextBooleanProvider implements Provider4<Boolean> {
    public final Context context;
    public final int kind;

    public ContextBooleanProvider(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Boolean get() {
        switch (kind) {
            default:
                return OperaApplication.fromContext(context).getWallet().isWalletReady();
        }
    }
}
