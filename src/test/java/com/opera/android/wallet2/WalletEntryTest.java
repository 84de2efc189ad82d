package com.opera.android.wallet2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.BrowserUser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The wallet as a user opens it: from the main menu's wallet tile, and from a payment link a page follows. */
@RunWith(RobolectricTestRunner.class)
public class WalletEntryTest {
    @Rule public final BrowserUser user = new BrowserUser();

    @Test
    public void mainMenuWalletTileOpensTheWalletOnItsStartPage() {
        BrowserActivity activity = user.start();
        // The wallet takes the sixth tile, before the offline pages (the menu's default order).
        View tile = user.openMainMenu().findViewById(R.id.sixth_tile);
        assertEquals(View.VISIBLE, tile.getVisibility());
        BrowserUser.tap(tile);

        WalletActivity wallet = startWallet(activity);
        // The wallet's module is loaded, so its loading view is gone, and its start page is open.
        assertTrue(wallet.walletModule.isLoaded());
        assertEquals(View.GONE, wallet.binding.loadingContainer.getVisibility());
        assertEquals("opera-wallet://webapp/", wallet.getContents().l0().g());
        assertTrue(new unnamed.AppGlobals(activity).preferences.get().getBoolean("wallet_main_menu_used", false));
    }

    @Test
    public void aPaymentLinkOpensTheWalletsSendPageForIt() {
        BrowserActivity activity = user.start();
        user.type("https://example.com/shop");
        activity.getActiveTab().loadUrl("ethereum:not-an-address");
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // 0.5 ether (in wei) to an address on chain 1.
        activity.getActiveTab().loadUrl("ethereum:0xfb6916095ca1df60bb79ce92ce3ea74c37c5d359@1?value=5e17");
        ShadowLooper.idleMainLooper();

        WalletActivity wallet = startWallet(activity);
        assertEquals("opera-wallet://webapp/#/token/transaction/send?uChainId=1%3A60"
                + "&recipient=0xfb6916095ca1df60bb79ce92ce3ea74c37c5d359"
                + "&address=0x0000000000000000000000000000000000000000&amount=0.500000",
                wallet.getContents().l0().g());
    }

    @Test
    public void aPaymentLinkKeepsItsExactAmount() {
        BrowserActivity activity = user.start();
        // 1.2345678 ether (in wei): more than six significant digits.
        activity.getActiveTab().loadUrl("ethereum:0xfb6916095ca1df60bb79ce92ce3ea74c37c5d359@1?value=1.2345678e18");
        ShadowLooper.idleMainLooper();

        WalletActivity wallet = startWallet(activity);
        assertEquals("opera-wallet://webapp/#/token/transaction/send?uChainId=1%3A60"
                + "&recipient=0xfb6916095ca1df60bb79ce92ce3ea74c37c5d359"
                + "&address=0x0000000000000000000000000000000000000000&amount=1.2345678",
                wallet.getContents().l0().g());
    }

    @Test
    public void aChainUpdateGivesSolanaItsOwnSatoshiUrlAndKeepsIxo() throws Exception {
        BrowserActivity activity = user.start();
        WalletManager manager = ((com.opera.android.OperaApplication) activity.getApplication()).getWallet();
        com.opera.android.GeneralPrefs.getInstance(activity).sharedPreferences.edit()
                .putBoolean("crypto.wallet.has_new_wallet", true).commit();
        java.util.List<String> sent = new java.util.ArrayList<>();
        manager.rpc.setSender(sent::add);
        new WalletModuleImpl(manager.walletContext).migrateIfNeeded(done -> {}, () -> {});
        // The wallet holds Solana from before satoshiUrl was added.
        int id = new unnamed.JsonObjectWrapper(sent.get(sent.size() - 1)).getInt("id");
        manager.rpc.handleMessage(new unnamed.JsonObjectWrapper("{\"id\":" + id + ",\"result\":[{\"name\":\"Solana\","
                + "\"chainId\":{\"networkId\":0,\"coinType\":501}}]}"));

        String setChains = sent.get(sent.size() - 1);
        assertTrue(setChains.contains("wallet_setChains"));
        assertTrue(setChains.contains("solana.satoshi.wallet-api.example"));
        assertTrue(setChains.contains("\"ixo\""));
    }

    /** The wallet activity the browser asked for, started as the system starts it. */
    private static WalletActivity startWallet(BrowserActivity activity) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WalletActivity.class.getName(), started.getComponent().getClassName());
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        return wallet;
    }
}
