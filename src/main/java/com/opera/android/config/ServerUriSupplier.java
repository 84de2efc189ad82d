package com.opera.android.config;

import android.net.Uri;

import unnamed.ValueSupplier;

/** Gives the URI of a server the app calls (PlayPurchaseVerifier's verification server). */
public final class ServerUriSupplier implements ValueSupplier {
    public final Uri uri;

    public ServerUriSupplier(Uri uri) {
        this.uri = uri;
    }

    @Override
    public final Uri get() {
        return uri;
    }
}
