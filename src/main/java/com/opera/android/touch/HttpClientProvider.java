/*
 * Builds a client config from the shared client provider with 15-second connect and read timeouts;
 * RestClient keeps one as clientFactory, and DevicesRequest casts its get() result to
 * ClientConfig.
 */
package com.opera.android.touch;

import java.util.concurrent.TimeUnit;

import unnamed.ActivityWrapper;
import unnamed.ArrayUtils;
import unnamed.ClientConfig;
import unnamed.NetworkSetup;

public final class HttpClientProvider extends ActivityWrapper {
    @Override
    public final Object create() {
        ClientConfig.HttpClientBuilder config = new ClientConfig.HttpClientBuilder(
                new ClientConfig(NetworkSetup.ClientFactories.clientProvider.get()));

        TimeUnit unit = TimeUnit.SECONDS;
        config.connectTimeout = ArrayUtils.ofTimeout(15L, unit);
        config.readTimeout = ArrayUtils.ofTimeout(15L, unit);
        return new ClientConfig(config);
    }
}
