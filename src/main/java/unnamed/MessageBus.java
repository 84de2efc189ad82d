package unnamed;

import android.os.Bundle;

import com.google.android.gms.cast.CastDevice;

/** The cast message channels: what hears a channel's messages, and the options a cast device client is built with. */
public final class MessageBus {
    private MessageBus() {}

    /** Hears the messages of one channel namespace (CastApiAdapter.registerChannel). */
    public interface MessageListener {
    }

    /** The options of the cast device client (ApiClientFactory3): the device, its status listener and extras. */
    public static final class Options {
        public final CastDevice device;
        public final CastCallbacks.StatusListener listener;
        public final Bundle extras;

        public Options(CastDevice device, CastCallbacks.StatusListener listener, Bundle extras) {
            this.device = device;
            this.listener = listener;
            this.extras = extras;
        }
    }
}
