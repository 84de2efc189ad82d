package unnamed;

/** Asks the browser to show the wallet (posted by the main menu's navigator). */
public final class WalletRequest {
}
