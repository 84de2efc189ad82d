// Stand-in for the in-app messaging SDK's API config loader; only its listener type is used.
package com.evlefen.internal;

public class ApiConfigLoader {
    /** Told the app id and access key once they are loaded. */
    public interface KeyListener {
        void onKeysLoaded(String appId, String accessKey);
    }
}
