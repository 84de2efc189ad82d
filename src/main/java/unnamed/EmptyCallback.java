package unnamed;

/**
 * Cipher parameters that carry nothing (a cipher that needs no key material is initialised with
 * them).
 */
public final class EmptyCallback implements org.bouncycastle.crypto.CipherParameters {
}
