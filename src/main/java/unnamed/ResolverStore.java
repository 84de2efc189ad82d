package unnamed;

import android.content.Context;

import com.opera.android.wallet.ens.RpcResolver;

/**
 * The contract caller of the second chain the domain lookups ask (EnsNameResolver's ensResolver):
 * like EnsNameProvider, but its endpoint is the nodeUrls entry keyed 137L in the wallet settings.
 */
public final class ResolverStore extends RpcResolver {

    public final Context appContext;

    public final LazyValue<String> endpoint = new LazyValue<String>() {
        @Override
        public final String create() {
            return ((WalletSettingsSerializer.WalletSettings) ((WalletSettingsSerializer)
                    ContentCache.getOrCreate(ResolverStore.this.appContext, RemoteConfigType.WALLET_SETTINGS,
                            WalletSettingsSerializer.FACTORY)).awaitContent()).nodeUrls.get(137L);
        }
    };

    public ResolverStore(Context context) {
        super(() -> new ClientConfig(NetworkSetup.ClientFactories.clientProvider.get()), new MultiCallbackListener(22));
        appContext = context.getApplicationContext();
    }

    @Override
    public final String getEndpoint() {
        return endpoint.get();
    }
}
