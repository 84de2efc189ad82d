/*
 * Builds one ClientConfig in the constructor with read, write and connect timeouts of 40 seconds
 * each, and hands out that same instance on every getOkHttpClient call.
 */
package bridavex.com.clientapisdk.extensions.implementations;

import bridavex.com.clientapisdk.extensions.interfaces.OkHttpClientExtension;

import java.util.concurrent.TimeUnit;

import unnamed.ArrayUtils;
import unnamed.ClientConfig;

/**
 * Default implementation of the OkHttp client extension.
 */
public final class DefaultOkHttpClientExtension implements OkHttpClientExtension {

    private final ClientConfig okHttpClient;

    /**
     * Initializes client SDK default OkHttp client.
     */
    public DefaultOkHttpClientExtension() {
        ClientConfig.HttpClientBuilder httpBuilder = new ClientConfig.HttpClientBuilder(new ClientConfig());
        // The single 40-second value is applied to all three timeouts below.
        long timeout = 40;
        TimeUnit timeUnit = TimeUnit.SECONDS;
        httpBuilder.readTimeout = ArrayUtils.checkDuration(timeout, timeUnit);
        httpBuilder.writeTimeout = ArrayUtils.checkDuration(timeout, timeUnit);
        httpBuilder.connectTimeout = ArrayUtils.checkDuration(timeout, timeUnit);
        // Built once, so every caller shares the same client and its settings.
        this.okHttpClient = new ClientConfig(httpBuilder);
    }

    @Override
    public ClientConfig getOkHttpClient() {
        return okHttpClient;
    }
}
