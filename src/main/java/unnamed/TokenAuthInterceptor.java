package unnamed;

import bridavex.com.clientapisdk.extensions.interfaces.TokensStorageExtension;
import bridavex.com.clientapisdk.tokens.entities.Tokens;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.ByteString;

/**
 * Adds a Basic Authorization header built from the stored access token to each outgoing request.
 */
public final class TokenAuthInterceptor<T extends Tokens> implements Interceptor {
    public final TokensStorageExtension<T> tokensStorage;

    public TokenAuthInterceptor(TokensStorageExtension<T> tokensStorageExtension) {
        this.tokensStorage = tokensStorageExtension;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        TokensStorageExtension<T> tokensStorageExtension = this.tokensStorage;
        Tokens tokens;
        String accessToken;
        // If the storage, its tokens or the access token is missing, the literal text "null" is
        // used, so the header is still sent.
        if (tokensStorageExtension == null || (tokens = tokensStorageExtension.getTokens()) == null
                || (accessToken = tokens.getAccessToken()) == null) {
            accessToken = "null";
        }
        Request request = chain.request();
        Charset charset = StandardCharsets.ISO_8859_1;
        // The credentials have the form "token:<access token>". They are encoded as ISO-8859-1,
        // and characters outside that charset are replaced. The request is copied with the
        // header set, so the original request is never modified.
        String credentials = "token:".concat(accessToken);
        Request authorized = request.newBuilder()
                .header("Authorization", "Basic ".concat(ByteString.of(credentials.getBytes(charset)).base64()))
                .build();
        return chain.proceed(authorized);
    }
}
