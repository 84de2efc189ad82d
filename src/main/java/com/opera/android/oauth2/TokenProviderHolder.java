package com.opera.android.oauth2;

import android.util.SparseArray;

// The OAuth2 token provider held by ServiceLocator.OAuth2Holder: the access token providers by slot
// (slot 1 the premium/VPN subscription client, set once its client credentials arrive).
public final class TokenProviderHolder {
    public final SparseArray<OperaAccessTokenProvider> providers = new SparseArray<>();
    /** Told each time the client credentials were asked for, whether or not a provider changed. */
    public Observer observer;

    public interface Observer {
        void onProvidersChanged();
    }

    /** The OAuth2 client's credentials. */
    public static final class ClientToken {
        public final String clientId;
        public final String clientSecret;

        public ClientToken(String clientId, String clientSecret) {
            this.clientId = clientId;
            this.clientSecret = clientSecret;
        }
    }
}
