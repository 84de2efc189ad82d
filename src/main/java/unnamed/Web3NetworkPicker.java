package unnamed;

import J.N;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.browser.operb.R;
import com.opera.android.wallet.CoinType;
import com.opera.api.Callback;

/**
 * The chooser of the web3 network a site's pages use (page menu and site settings): Automatic (the
 * wallet picks) or one of the networks a site can be pinned to. The choice is kept in the wallet's
 * per-site networks (AppGlobals) under the site's origin.
 */
public final class Web3NetworkPicker {
    /** The networks a site can be pinned to. */
    public static final CoinType[] NETWORKS = {CoinType.ETH, CoinType.MATIC};

    private Web3NetworkPicker() {
    }

    /** Pages reach the wallet only over http or https. */
    public static boolean isSupported(String url) {
        return !TextUtils.isEmpty(url) && UrlUtils.isHttpUrl(Uri.parse(url));
    }

    /** Shows the choices with the site's current one checked; the callback (may be null) hears the new choice, null for Automatic. */
    public static void show(Context context, AppGlobals networks, String siteUrl, Callback<CoinType> callback) {
        String site = N.MpCt7siL(siteUrl);
        CoinType current = networks.getCoinType(site);
        CharSequence[] labels = new CharSequence[NETWORKS.length + 1];
        labels[0] = context.getString(R.string.web3_network_auto);
        int checked = 0;
        for (int i = 0; i < NETWORKS.length; i++) {
            labels[i + 1] = context.getString(NETWORKS[i].getNameRes());
            if (NETWORKS[i] == current) {
                checked = i + 1;
            }
        }
        new AlertDialog.Builder(context)
                .setTitle(R.string.web3_network)
                .setSingleChoiceItems(labels, checked, (dialog, which) -> {
                    CoinType chosen = which == 0 ? null : NETWORKS[which - 1];
                    networks.update(site, chosen);
                    dialog.dismiss();
                    if (callback != null) {
                        callback.onResult(chosen);
                    }
                })
                .setNegativeButton(R.string.cancel_button, null)
                .show();
    }
}
