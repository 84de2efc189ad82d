package unnamed;

import bridavex.com.clientapisdk.extensions.interfaces.TokensStorageExtension;
import bridavex.com.clientapisdk.tokens.entities.Tokens;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Adds a Basic Authorization header built from the stored access token to each outgoing request.
 */
public final class TokenAuthInterceptor<T extends Tokens> implements bd4 {
    public final TokensStorageExtension<T> tokensStorage;

    public TokenAuthInterceptor(TokensStorageExtension<T> tokensStorageExtension) {
        this.tokensStorage = tokensStorageExtension;
    }

    @Override
    public lz6 intercept(bd4.a chain) throws IOException {
        TokensStorageExtension<T> tokensStorageExtension = this.tokensStorage;
        Tokens tokens;
        String accessToken;
        // If the storage, its tokens or the access token is missing, the literal text "null" is
        // used, so the header is still sent.
        if (tokensStorageExtension == null || (tokens = tokensStorageExtension.getTokens()) == null
                || (accessToken = tokens.getAccessToken()) == null) {
            accessToken = "null";
        }
        xr6 realChain = (xr6) chain;
        rx6 request = realChain.f;
        new LinkedHashMap<>();
        String method = request.c;
        ux6 body = request.e;
        Map tags = request.f;
        Map tagsCopy;
        // Tags are copied into a new map, so the original request's map is never modified.
        if (tags.isEmpty()) {
            tagsCopy = new LinkedHashMap<>();
        } else {
            tagsCopy = new LinkedHashMap<>(tags);
        }
        okhttp3.Headers.Builder headersBuilder = request.d.d();
        Charset charset = StandardCharsets.ISO_8859_1;
        // The credentials have the form "token:<access token>". They are encoded as ISO-8859-1,
        // and characters outside that charset are replaced.
        String credentials = "token:".concat(accessToken);
        headersBuilder.set("Authorization", "Basic ".concat(new zv0(credentials.getBytes(charset)).d()));
        z24 url = request.b_3;
        if (url == null) {
            throw new IllegalStateException("url == null".toString());
        }
        ry3 headers = headersBuilder.build();
        byte[] emptyBytes = o39.a_4;
        // Empty tags share kx2.b. Otherwise an unmodifiable copy is used, so later changes to
        // tagsCopy do not reach the new request.
        Map immutableTags = tagsCopy.isEmpty() ? kx2.b : Collections.unmodifiableMap(new LinkedHashMap<>(tagsCopy));
        return realChain.a(new rx6(url, method, headers, body, immutableTags));
    }
}
