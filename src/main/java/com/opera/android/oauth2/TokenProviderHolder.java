package com.opera.android.oauth2;

// The OAuth2 token provider held by ServiceLocator.OAuth2Holder.
public final class TokenProviderHolder {
}
