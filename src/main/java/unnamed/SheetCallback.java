package unnamed;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Observer;

import com.opera.android.wallet2.NetworkSheetFactory;
import com.browser.operb.R;

/**
 * Follows a value for a sheet's view; kind says which. Kind 1 (ConfirmPaymentSheet): the number
 * of the session's earlier transactions to the payment's recipient (TokenMatchCounter's count)
 * goes into the previous_transactions line, which is hidden while the count is unknown (null).
 */
public final class SheetCallback implements Observer<Object> {
    public final int kind;
    public final NetworkSheetFactory.ConfirmPaymentSheet sheet;
    public final Context context;
    public final PaymentSheetBinding layout;

    public SheetCallback(int kind, NetworkSheetFactory.ConfirmPaymentSheet sheet, Context context,
            PaymentSheetBinding layout) {
        this.kind = kind;
        this.sheet = sheet;
        this.context = context;
        this.layout = layout;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 1: {
                Integer count = (Integer) value;
                if (count == null) {
                    layout.previousTransactions.setVisibility(View.GONE);
                } else {
                    layout.previousTransactions.setText(
                            context.getString(R.string.wallet_previous_transactions, count));
                    layout.previousTransactions.setVisibility(View.VISIBLE);
                }
                break;
            }
            default:
                break;
        }
    }
}
