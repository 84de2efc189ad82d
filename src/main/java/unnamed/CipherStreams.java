package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES streams for the backup file: the writer puts a fresh random IV first and encrypts the rest
 * with AES/CBC/PKCS5Padding; the reader takes the IV back from the front of the stream.
 */
public final class CipherStreams {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final int IV_LENGTH = 16;

    private CipherStreams() {
    }

    /** Writes the IV to stream and returns a stream that encrypts what is written after it. */
    public static CipherOutputStream wrapForEncryption(OutputStream stream, SecretKeySpec key) throws IOException {
        byte[] iv = new byte[IV_LENGTH];
        new SecureRandom().nextBytes(iv);
        Cipher cipher;
        try {
            cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        stream.write(iv);
        return new CipherOutputStream(stream, cipher);
    }

    /** Reads the IV from the front of stream and returns a stream that decrypts the rest. */
    public static CipherInputStream openDecrypting(InputStream stream, SecretKeySpec key) throws IOException {
        byte[] iv = new byte[IV_LENGTH];
        int read = 0;
        while (read < IV_LENGTH) {
            int n = stream.read(iv, read, IV_LENGTH - read);
            if (n < 0) {
                throw new IOException("Backup too short");
            }
            read += n;
        }
        Cipher cipher;
        try {
            cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        return new CipherInputStream(stream, cipher);
    }
}
