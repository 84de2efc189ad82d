package unnamed;

import android.content.Context;

/**
 * Loads the client info (the FYI config's value and the app's network setup) off the main thread:
 * a LoadTask runs as ChangeDispatcher kind 0 and makes the Info.
 */
public final class ClientInfoLoader {
    public final Context context;

    public ClientInfoLoader(Context context) {
        this.context = context;
    }

    /** One load of this loader's client info. */
    public final class LoadTask {
        public final ClientInfoLoader outer = ClientInfoLoader.this;
    }

    /** The client info: the FYI config's value and the network setup. */
    public static final class Info {
        public final String fyiValue;
        public final NetworkSetup network;

        public Info(String fyiValue, NetworkSetup network) {
            this.fyiValue = fyiValue;
            this.network = network;
        }
    }
}
