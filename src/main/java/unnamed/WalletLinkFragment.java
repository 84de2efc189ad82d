/*
 * Opens the wallet activity as soon as it is created and dismisses itself when that activity
 * returns. A "link" argument is parsed into a send-transaction deep link carrying chain id,
 * recipient, address and an optional amount. Without one, "target" 1 opens the backup settings
 * page and any other value gives no data. With no arguments, or a link that fails to parse, the
 * activity still starts without data.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.opera.android.wallet.CoinType;
import com.opera.android.wallet2.WalletActivity;

import java.math.BigDecimal;

public class WalletLinkFragment extends BaseFragment {

    public static final class IntHolder {
        public final int value;

        public IntHolder(int value) {
            this.value = value;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result, cancellation included, dismisses the fragment.
        dismiss();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(requireContext(), WalletActivity.class);
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("link")) {
                Uri uri = (Uri) args.getParcelable("link");
                // A null URI or a link that fails to parse leaves the intent without data.
                if (uri != null) {
                    WalletLink action = WalletLink.parse(uri);
                    if (action != null) {
                        String chainId = action.chainId;
                        String url = "opera-wallet://webapp/#/token/transaction/send?uChainId="
                                + Uri.encode(chainId);
                        CoinType coinType;
                        // The chain id picks the display format: "0:0" is BTC, "0:1" is BTC_TEST,
                        // and every other id formats as ETH.
                        switch (chainId) {
                            case "0:0":
                                coinType = CoinType.BTC;
                                break;
                            case "0:1":
                                coinType = CoinType.BTC_TEST;
                                break;
                            default:
                                coinType = CoinType.ETH;
                        }
                        url +=
                                "&recipient="
                                        + Uri.encode(
                                                action.recipient.toDisplayString(coinType));
                        // A missing address is sent as the all-zero hex address.
                        if (action.address != null) {
                            url +=
                                    "&address="
                                            + Uri.encode(
                                                    action.address.toDisplayString(
                                                            coinType));
                        } else {
                            url += "&address=0x0000000000000000000000000000000000000000";
                        }
                        if (action.amount != null) {
                            // Exact and without an exponent, padded to at least six significant
                            // digits: 0.5 gives 0.500000.
                            BigDecimal amount = action.amount.value;
                            // For 12.5 (scale 1, precision 3) the scale becomes max(1, 4) = 4,
                            // giving 12.5000. For 1234567.8 (precision 8) the scale stays 1.
                            url +=
                                    "&amount="
                                            + Uri.encode(
                                                    amount.setScale(Math.max(amount.scale(),
                                                                    amount.scale() + 6 - amount.precision()))
                                                            .toPlainString());
                        }
                        intent.setData(Uri.parse(url));
                    }
                }
            } else {
                // A missing target defaults to 0, which maps to no data.
                int target = args.getInt("target", 0);
                Uri uri;
                switch (target) {
                    case 1:
                        uri = Uri.parse("opera-wallet://webapp/#/settings/backup");
                        break;
                    default:
                        uri = null;
                        break;
                }
                intent.setData(uri);
            }
        }
        // The request code is not checked; onActivityResult dismisses for any code.
        startActivityForResult(intent, -559038737, null);
    }
}
