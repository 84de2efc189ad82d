/*
 * An RpcResolver whose endpoint comes from remote wallet settings: getEndpoint returns
 * cachedName's value, which create builds by reading the node URL stored under key 1L in the
 * cached wallet-settings content.
 */
package unnamed;

import android.content.Context;

import com.opera.android.wallet.ens.RpcResolver;

public final class EnsNameProvider extends RpcResolver {

  /**
   * Only the application context is kept, so the provider does not retain an Activity passed to
   * the constructor.
   */
  public final Context appContext;

  public final LazyValue<String> cachedName = new LazyValue<String>() {
    @Override
    public final String create() {
      return ((WalletSettingsSerializer.WalletSettings) ((WalletSettingsSerializer)
          ContentCache.getOrCreate(EnsNameProvider.this.appContext, RemoteConfigType.WALLET_SETTINGS,
              WalletSettingsSerializer.FACTORY)).awaitContent()).nodeUrls.get(1L);
    }
  };

  public EnsNameProvider(Context context) {
    super(() -> new ClientConfig(NetworkSetup.ClientFactories.clientProvider.get()), new MultiCallbackListener(22));
    appContext = context.getApplicationContext();
  }

  @Override
  public final String getEndpoint() {
    return cachedName.get();
  }

}
