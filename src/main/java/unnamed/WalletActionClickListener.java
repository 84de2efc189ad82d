package unnamed;

import android.view.View;

import com.opera.android.wallet2.NetworkSheetFactory;

public final class WalletActionClickListener implements View.OnClickListener {
    public final NetworkSheetFactory.BaseChainSheet walletPresenter;

    public WalletActionClickListener(NetworkSheetFactory.BaseChainSheet walletPresenter) {
        this.walletPresenter = walletPresenter;
    }

    @Override
    public final void onClick(View button) {
        NetworkSheetFactory.BaseChainSheet base = walletPresenter;
        // The pending request is finished before the sheet closes.
        base.request.finish();
        base.close();
    }
}
