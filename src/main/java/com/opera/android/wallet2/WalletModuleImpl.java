/*
 * Runs the wallet's startup upkeep over the delegate's RPC and shared preferences. migrateIfNeeded
 * takes one of three paths: a migration through MigratorImpl, a one-time patch of the stored chain
 * list that fills in satoshiUrl from the built-in defaults and appends missing defaults, or a
 * deferred clearing of a reset flag. Each path ends by calling the caller's callback, and the two
 * non-migration paths pass false. After a restore, restoreWallet runs the migration step and seeds
 * the default chains only if the wallet has none.
 */
package com.opera.android.wallet2;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.google.common.collect.ImmutableList;
import com.opera.android.GeneralPrefs;
import com.opera.api.Callback;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;

import unnamed.ArrayElementChecks;
import unnamed.JsonObjectWrapper;
import unnamed.MigrationDoneCallback;
import unnamed.RpcCompletionCallback;
import unnamed.RpcResultCallback;
import unnamed.TaskRunnable7;
import unnamed.ThreadPoster;
import unnamed.WalletModule;

@Keep
public class WalletModuleImpl implements WalletModule {
    private static final String TAG = "WalletModuleImpl";

    /**
     * Value written to crypto.wallet.new_wallet_version once the satoshiUrl patch has run;
     * needToUpdateChains compares against it so later startups skip the patch.
     */
    private static final int SATOSHI_URL_ADDED = 1;

    private final WalletContext mDelegate;

    private final MigratorImpl mMigrator;

    @Keep
    public WalletModuleImpl(WalletContext delegate) {
        mDelegate = delegate;
        mMigrator = new MigratorImpl(delegate);
    }

    /**
     * Reports true only when the stored chain list was empty and setChains then reported true. A
     * null list, a non-empty list, or a false or null write result all report false, and a
     * non-empty list is never overwritten.
     */
    private void addDefaultWeb3ChainsIfNeeded(Callback<Boolean> callback) {
        mDelegate.getRpc().call("wallet_getChains", new RpcResultCallback(1, (Callback<ImmutableList>) chains -> {
            if (chains == null || !chains.isEmpty()) {
                callback.onResult(false);
            } else {
                mDelegate.getRpc().setChains(createDefaultWeb3Chains(),
                        (Callback<Boolean>) ok -> callback.onResult(Boolean.TRUE.equals(ok)));
            }
        }));
    }

    /**
     * Returns null when the stored list needs no change, so the caller can skip the write. A
     * stored chain without satoshiUrl gets the satoshiUrl of the default with the same chainId.
     * Defaults with no stored match are appended. Example: stored [1 without url, 137 with url]
     * gives [1 with the default url, 137 unchanged, then the remaining defaults].
     */
    @Nullable
    private static ImmutableList<WalletRpc.ChainInfo> addMissingChainFields(
            ImmutableList<WalletRpc.ChainInfo> chains,
            ImmutableList<WalletRpc.ChainInfo> defaultChains) {
        // Stays null until the first change is found, so an unchanged list costs no copy and the
        // method returns null.
        ImmutableList.Builder<WalletRpc.ChainInfo> result = null;

        // Keyed by chainId (networkId and coinType); a later default with an equal chainId replaces
        // an earlier one.
        var defaults = new HashMap<WalletRpc.ChainId, WalletRpc.ChainInfo>(defaultChains.size());

        for (var chain : defaultChains) {
            defaults.put(chain.chainId, chain);
        }

        for (int i = 0; i < chains.size(); ++i) {
            var chain = chains.get(i);

            // Removing the match leaves only the unmatched defaults for the append step. It also
            // means a second stored chain with the same chainId is not patched again.
            var defaultChain = defaults.remove(chain.chainId);

            if (defaultChain != null) {
                var json = chain.json;
                WalletRpc.ChainInfo update = null;
                // Only chains lacking satoshiUrl are patched; a stored url is kept even when it
                // differs from the default.
                if (chain.satoshiUrl == null) {
                    try {
                        String satoshiUrl = defaultChain.satoshiUrl;

                        if (satoshiUrl != null) {
                            // The stored JSON is copied key by key into a new object and
                            // satoshiUrl is added there, so the stored chain's own json is not
                            // modified.
                            var newJson = new JsonObjectWrapper();
                            Iterator<String> keys = json.keys();
                            while (keys.hasNext()) {
                                String key = keys.next();
                                newJson.putObject(json.getValue(key), key);
                            }
                            newJson.putObject(satoshiUrl, "satoshiUrl");
                            update = new WalletRpc.ChainInfo(newJson);
                        }
                    } catch (JSONException ignored) {
                        // The chain is kept as it is.
                    }
                }

                if (update != null) {
                    // On the first change, the stored chains before index i are copied in
                    // unchanged, which keeps the stored order; a patch at i = 2 first adds chains
                    // 0 and 1.
                    if (result == null) {
                        result = new ImmutableList.Builder<>();
                        result.addAll(chains.subList(0, i));
                    }

                    result.add(update);
                    continue;
                }
            }

            // Once a builder exists, every later chain must be added, patched or not, or it would
            // drop out of the written list.
            if (result != null) {
                result.add(chain);
            }
        }

        if (!defaults.isEmpty()) {
            if (result == null) {
                result = new ImmutableList.Builder<>();
                result.addAll(chains);
            }

            // Appended defaults follow HashMap iteration order, not the order of
            // createDefaultWeb3Chains.
            for (var chain : defaults.values()) {
                result.add(chain);
            }
        }

        if (result == null) {
            return null;
        }
        return result.build();
    }

    /**
     * Reads the stored chains, treats null as empty (so every default gets appended), and writes
     * back only when the static overload returns a list. The callback runs in both cases, whatever
     * setChains reports.
     */
    private void addMissingChainFields(Runnable callback) {
        mDelegate.getRpc().call("wallet_getChains", new RpcResultCallback(1, (Callback<ImmutableList>) chains -> {
            if (chains == null) {
                chains = ImmutableList.of();
            }

            var updatedChains = addMissingChainFields(chains, createDefaultWeb3Chains());
            if (updatedChains == null) {
                callback.run();
            } else {
                mDelegate.getRpc().setChains(updatedChains, ok -> callback.run());
            }
        }));
    }

    /**
     * This order is the order that addDefaultWeb3ChainsIfNeeded hands to setChains for a wallet
     * with no chains.
     */
    private static ImmutableList<WalletRpc.ChainInfo> createDefaultWeb3Chains() {
        Object[] chains = {
                createEthereumMainnetChainInfo(),
                createPolygonMainnetChainInfo(),
                createSolanaChainInfo(),
                createIxoChainInfo()};
        ArrayElementChecks.checkElementsNotNull(4, chains);
        return (ImmutableList) ImmutableList.copyOf(chains);
    }

    private static WalletRpc.ChainInfo createSolanaChainInfo() {
        // Solana and ixo both use networkId 0 and differ only by coinType, so they remain separate
        // keys in the chainId map of addMissingChainFields.
        var chain = WalletRpc.ChainId.create(0, 501);
        return WalletRpc.ChainInfo
                .create("Solana",
                        chain,
                        ImmutableList.of("http://="),
                        ImmutableList.of("https://solscan.io"),
                        WalletRpc.TokenInfo.create("SOL",
                                "Sol", chain, 9),
                        ImmutableList.of("https://satoshi.wallet-api.example/icons/solana/info/logo.png"),
                        ImmutableList.of("prod"),
                        "https://solana.satoshi.wallet-api.example");
    }

    private static WalletRpc.ChainInfo createEthereumMainnetChainInfo() {
        // Ethereum and Polygon share coinType 60 and are told apart by networkId 1 and 137, the
        // ids that ChainNames maps to these names.
        var chain = WalletRpc.ChainId.create(1, 60);
        return WalletRpc.ChainInfo
                .create("Ethereum Mainnet",
                        chain,
                        ImmutableList.of("wss://mainnet.infura.io/ws/v3/YOUR_INFURA_PROJECT_ID"),
                        ImmutableList.of("https://etherscan.io"),
                        WalletRpc.TokenInfo.create("ETH",
                                "Ether", chain, 18),
                        ImmutableList.of("https://satoshi.wallet-api.example/icons/ethereum/info/logo.png"),
                        ImmutableList.of("prod"),
                        "https://ethereum.satoshi.wallet-api.example");
    }

    private static WalletRpc.ChainInfo createPolygonMainnetChainInfo() {
        WalletRpc.ChainId chain = WalletRpc.ChainId.create(137, 60);
        return WalletRpc.ChainInfo
                .create("Polygon Mainnet",
                        chain,
                        ImmutableList.of("wss://polygon-mainnet.g.alchemy.com/v2/YOUR_ALCHEMY_API_KEY"),
                        ImmutableList.of("https://polygonscan.com"),
                        WalletRpc.TokenInfo.create("MATIC",
                                "Matic", chain, 18),
                        ImmutableList.of("https://satoshi.wallet-api.example/icons/polygon/info/logo.png"),
                        ImmutableList.of("prod"),
                        "https://polygon.satoshi.wallet-api.example");
    }

    private static WalletRpc.ChainInfo createIxoChainInfo() {
        var chain = WalletRpc.ChainId.create(0, 118);
        return WalletRpc.ChainInfo
                .create("ixo",
                        chain,
                        ImmutableList.of("https://impacthub.ixo.world/rpc/"),
                        ImmutableList.of("https://blockscan.ixo.world/"),
                        WalletRpc.TokenInfo.create("uixo", "uixo", chain, 8),
                        ImmutableList.of(),
                        ImmutableList.of("prod"),
                        "https://ixo.satoshi.wallet-api.example");
    }

    /**
     * Once wallet_restoreWallet completes for the migration's wallet id, mr.migrate() runs, and
     * default chains are added only if the restored wallet has none; callback receives that
     * outcome.
     */
    public static void restoreWallet(Migrator.Migration mr, WalletModuleImpl wallet, Callback<Boolean> callback) {
        wallet.mDelegate.getRpc().call("wallet_restoreWallet", new RpcCompletionCallback(() -> {
            mr.migrate();
            wallet.addDefaultWeb3ChainsIfNeeded(callback);
        }), mr.getWalletId(), "");
    }

    @Override
    public Migrator getMigrator() {
        return mMigrator;
    }

    /**
     * Loading is synchronous here, so isLoaded is always true and runWhenLoaded runs its callback
     * at once on the calling thread.
     */
    @Override
    public boolean isLoaded() {
        return true;
    }

    @Override
    public void runWhenLoaded(Runnable callback) {
        callback.run();
    }

    @Override
    public void migrateIfNeeded(Callback<Boolean> callback, Runnable cancelCallback) {
        if (mMigrator.needsMigration()) {
            mMigrator.startMigration(mDelegate.getListener(), new MigrationDoneCallback(this, callback), cancelCallback);
        } else if (needToUpdateChains()) {
            addMissingChainFields(() -> {
                // The version is written only after the chain write finishes, so a patch that
                // never completes leaves needToUpdateChains true for the next startup.
                GeneralPrefs.Editor editor = GeneralPrefs.getInstance(mDelegate.getContext()).edit();
                editor.editor.putInt("crypto.wallet.new_wallet_version", SATOSHI_URL_ADDED);
                editor.apply();
                callback.onResult(false);
            });
        } else {
            resetIfNeeded(() -> callback.onResult(false));
        }
    }

    /**
     * True only when crypto.wallet.has_new_wallet is set and the stored version is below
     * SATOSHI_URL_ADDED; a missing version reads as 0.
     */
    private boolean needToUpdateChains() {
        GeneralPrefs prefs = GeneralPrefs.getInstance(mDelegate.getContext());
        return prefs.sharedPreferences.getBoolean("crypto.wallet.has_new_wallet", false)
                && prefs.sharedPreferences.getInt("crypto.wallet.new_wallet_version", 0) < SATOSHI_URL_ADDED;
    }

    @Override
    public void resetIfNeeded(Runnable callback) {
        GeneralPrefs prefs = GeneralPrefs.getInstance(mDelegate.getContext());
        // The reset flag is cleared only when crypto.wallet.has_wallet is false and the flag is
        // set; otherwise callback runs at once.
        if (!prefs.sharedPreferences.getBoolean("crypto.wallet.has_wallet", false)
                && prefs.sharedPreferences.getBoolean("crypto.wallet.new_wallet_reset", false)) {
            Runnable resetCallback = () -> {
                GeneralPrefs.Editor editor = prefs.edit();
                editor.editor.remove("crypto.wallet.new_wallet_reset");
                editor.apply();
                callback.run();
            };

            // Clearing the flag and calling back are posted through ThreadPoster rather than run
            // inline, so in this branch the callback runs after resetIfNeeded has returned.
            ThreadPoster.post(1, new TaskRunnable7(resetCallback));
        } else {
            callback.run();
        }
    }
}
