package unnamed;

/** Decrypts data sealed with a key it holds; null when the data cannot be decrypted. */
public interface Decryptor {
    byte[] decrypt(byte[] ciphertext);
}
