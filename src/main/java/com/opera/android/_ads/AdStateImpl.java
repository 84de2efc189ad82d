/*
 * Holds the AdsCache that AdLoader builds requests from, and the fallback loader wrapper that
 * AdLoader creates once and reuses.
 */
package com.opera.android._ads;

import unnamed.AdLoaderDecorator;
import unnamed.AdsCache;

public final class AdStateImpl implements AdLoader.AdStateHolder {
    public final AdsCache factory;
    public AdLoaderDecorator adWrapper;

    public AdStateImpl(AdsCache factory) {
        this.factory = factory;
    }
}
