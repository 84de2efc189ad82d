package unnamed;

import okhttp3.OkHttpClient;

/** The app's shared network clients. */
public final class NetworkServices {
    /** The client that sends ad tracking requests. */
    public final OkHttpClient trackingClient = AdClickHandler.TRACKING_CLIENT;

    public static final class Holder {
        public static final NetworkServices INSTANCE = new NetworkServices();
    }
}
