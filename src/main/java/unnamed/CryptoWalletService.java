package unnamed;

/**
 * The crypto wallet's service, made fresh for each wallet provider (ServiceFactory3 id 5). No
 * caller asks anything of it yet.
 */
public final class CryptoWalletService {
    public CryptoWalletService() {
    }
}
