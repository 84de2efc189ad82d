/*
 * Sends and routes messages on a Cast channel through castChannel. Registering stores the listener
 * in the holder's messageListeners map under that map's lock and then writes a task call.
 * Unregistering removes the listener the same way and writes another call. Sending checks the
 * namespace and payload and returns the chained result of the write. While castChannel is null
 * every method does nothing, and sendMessage returns null.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.CastOptions;

import java.io.IOException;

public final class CastApiAdapter implements CastListener {
    public static final Origin2 logger = new Origin2("CastApiAdapter");
    public final CastListenerBase callbacks;
    public final Context context;
    /**
     * Each method checks this first and does nothing while it is null.
     */
    public ServiceClientHolder castChannel;

    public CastApiAdapter(Context context, CastDevice castDevice, CastOptions apiOptions, CastCallbacks.StatusListener statusListener, CastCallbacks.ClientListener clientListener) {
        this.context = context;
        this.callbacks = clientListener;
    }

    public final void unregisterChannel(String namespace) throws IOException {
        if (this.castChannel != null) {
            // The namespace is checked only when a channel exists, so with no channel an empty
            // namespace passes without error.
            if (TextUtils.isEmpty(namespace)) {
                throw new IllegalArgumentException("Channel namespace cannot be null or empty");
            }
            MessageBus.MessageListener listener;
            // Locks on the map itself, the same lock registerChannel uses.
            synchronized (this.castChannel.messageListeners) {
                listener = (MessageBus.MessageListener) this.castChannel.messageListeners.remove(namespace);
            }
            TaskApiCall.a builder = new TaskApiCall.a<>();
            // The removed listener and the namespace both go into the call written to the service.
            builder.a = new AdLoadListener3(this.castChannel, listener, namespace);
            this.castChannel.doWrite(builder.a());
        }
    }

    public final PendingResultTask sendMessage(String namespace, String text) {
        if (this.castChannel != null) {
            NamespaceChecks.validate(namespace);
            if (TextUtils.isEmpty(text)) {
                throw new IllegalArgumentException("The message payload cannot be null or empty");
            }
            // The limit counts characters of the string and is checked after the empty check; the
            // failure is logged through the holder's logger before the throw.
            if (text.length() > 524288) {
                Origin2 origin = ServiceClientHolder.logger;
                Object[] objectArr = new Object[0];
                origin.log("Message send failed. Message exceeds maximum size", objectArr);
                throw new IllegalArgumentException("Message exceeds maximum size524288");
            }
            TaskApiCall.a builder = new TaskApiCall.a<>();
            builder.a = new ServiceCallAdapter(this.castChannel, namespace, text);
            // The write's result passes through a result mapper and an error mapper before it is
            // returned.
            return ByteStringUtils.chain(this.castChannel.doWrite(builder.a()), DrawableUtils2.resultMapper, CommonUtils.errorMapper);
        }
        return null;
    }

    public final void registerChannel(String namespace, MessageBus.MessageListener channel) throws IOException {
        if (this.castChannel != null) {
            NamespaceChecks.validate(namespace);
            // A null listener is not stored, but the registration call is still written.
            if (channel != null) {
                synchronized (this.castChannel.messageListeners) {
                    this.castChannel.messageListeners.put(namespace, channel);
                }
            }
            TaskApiCall.a builder = new TaskApiCall.a<>();
            builder.a = new SwitcherHelper2(this.castChannel, namespace, channel);
            this.castChannel.doWrite(builder.a());
        }
    }

    /** The check a channel namespace passes before a message or channel call is written. */
    public static final class NamespaceChecks {
        private NamespaceChecks() {}

        /** A null or empty namespace is refused, as unregisterChannel refuses it. */
        public static void validate(String namespace) {
            if (TextUtils.isEmpty(namespace)) {
                throw new IllegalArgumentException("Namespace cannot be null or empty");
            }
        }
    }

    /** The device client the session's launch, join and stream-type calls are written to; set once the device is connected. */
    public CastApiClient client;
}
