package bridavex.com.clientapisdk.extensions.interfaces;

import java.util.List;

import kotlin.Pair;

/**
 * An extension that pins the API hosts' public keys: each pair is a host pattern and its pins.
 */
public interface PublicKeyPinningExtension extends Extension {

    List<Pair<String, String[]>> providePublicKeyPinPairs();

}
