package unnamed;

import android.view.View;

import com.opera.android.ui.UiRequestCoordinator;
import com.opera.android.wallet2.NetworkSheetFactory;

public final class WalletActionClickListener implements View.OnClickListener {
    public final NetworkSheetFactory.BaseChainSheet walletPresenter;

    public WalletActionClickListener(NetworkSheetFactory.BaseChainSheet walletPresenter) {
        this.walletPresenter = walletPresenter;
    }

    @Override
    public final void onClick(View button) {
        NetworkSheetFactory.BaseChainSheet base = walletPresenter;
        // The confirm button: the request reports true before the sheet closes, so the closing
        // does not also report a refusal.
        base.request.confirm();
        base.dismissWith(UiRequestCoordinator.UiRequest.DismissReason.USER_INTERACTION);
    }
}
