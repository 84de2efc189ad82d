package unnamed;

import com.opera.android.OperaApplication;

/**
 * The crypto wallet as ServiceFactory3 id 5 hands it out: the application and the wallet service
 * made for this provider.
 */
public final class CryptoWalletProvider {
    public final OperaApplication application;
    public final CryptoWalletService service;

    public CryptoWalletProvider(OperaApplication application, CryptoWalletService service) {
        this.application = application;
        this.service = service;
    }
}
