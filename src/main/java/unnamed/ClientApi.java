package unnamed;

import android.os.Bundle;

import com.google.android.gms.cast.CastDevice;

/** A Play services API the app's client calls, by name. */
public final class ClientApi {
    public final String name;

    public ClientApi(String name) {
        this.name = name;
    }

    /** The options of a cast device client (ApiClientFactory): the device, its status listener and extras. */
    public static final class Options {
        public final CastDevice first;
        public final CastCallbacks.StatusListener second;
        public final Bundle third;

        public Options(CastDevice first, CastCallbacks.StatusListener second, Bundle third) {
            this.first = first;
            this.second = second;
            this.third = third;
        }
    }
}
