package unnamed;

/**
 * The client side the engine's NFC interface is handed (NfcInterface.sendData); none of its
 * methods is named anywhere in the app, so it has none.
 */
public interface NfcClient extends BindingBase {
}
