package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Pattern;

/**
 * PKCE (RFC 7636) for the login: whether a code verifier is well formed, and its S256 code
 * challenge.
 */
public final class PkceUtil {
    /** 43 to 128 characters of the unreserved set: letters, digits, '-', '.', '_' and '~'. */
    private static final Pattern VERIFIER = Pattern.compile("^[-._~A-Za-z0-9]{43,128}$");

    private PkceUtil() {
    }

    public static boolean isValidCodeVerifier(String codeVerifier) {
        return codeVerifier != null && VERIFIER.matcher(codeVerifier).matches();
    }

    /**
     * BASE64URL(SHA-256(ASCII(verifier))) without padding. Fails with BaseException when SHA-256
     * is not available (the caller then uses the plain method).
     */
    public static String generateCodeChallenge(String codeVerifier) {
        if (!isValidCodeVerifier(codeVerifier)) {
            throw new BaseException("Invalid Code Verifier.");
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(codeVerifier.getBytes(StandardCharsets.US_ASCII));
            return Base64.encodeToString(digest, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new BaseException(e);
        }
    }
}
