package unnamed;

import android.view.View;

import com.opera.android.wallet2.NetworkSheetFactory;
import com.opera.android.ui.UiRequestCoordinator;

/**
 * Forwards clicks to the payment sheet's action handler. The clicked view itself is ignored.
 */
public final class WalletActionClickListener2 implements View.OnClickListener {
    public final NetworkSheetFactory.ConfirmPaymentSheet action;

    public WalletActionClickListener2(NetworkSheetFactory.ConfirmPaymentSheet action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // The cancel button: closing before confirm() reports the refusal (false) to the caller.
        action.dismissWith(UiRequestCoordinator.UiRequest.DismissReason.USER_INTERACTION);
    }
}
