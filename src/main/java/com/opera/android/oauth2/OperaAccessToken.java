package com.opera.android.oauth2;

/** An access token of the signed-in account, sent as "Authorization: Bearer <token>". */
public final class OperaAccessToken {
    public final String token;

    public OperaAccessToken(String token) {
        this.token = token;
    }
}
