package bridavex.com.clientapisdk.extensions.interfaces;

import unnamed.ClientConfig;

/**
 * ClientAPI client configuration
 */
public interface OkHttpClientExtension extends Extension {

    /**
     * @return okHttpClient
     */
    ClientConfig getOkHttpClient();

}
