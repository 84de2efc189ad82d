package com.opera.android.oauth2;

/** Gets access tokens for an OAuth2 client: its id and secret, and the scopes the tokens grant. */
public final class OperaAccessTokenProvider {
    public final String clientId;
    public final String clientSecret;
    public final String[] scopes;

    public OperaAccessTokenProvider(String clientId, String clientSecret, String[] scopes) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.scopes = scopes;
    }
}
