/*
 * Routes Mojo messages over a MessageChannel2 in both directions. receiveWithResponder sends a
 * request that wants a reply: it stamps the message with a fresh request id and parks the
 * responder in pendingRequests. RouterHandler dispatches incoming messages by header flag.
 * Requests go to delegate together with a ForwardingHandle that sends the reply back out.
 * Responses go to the parked responder. Anything else goes to delegate as a one-way message. The
 * expected order is: construct, set delegate, call startWatch, and finish with close or
 * releaseHandle.
 */
package unnamed;

import J.N;

import android.annotation.SuppressLint;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.concurrent.Executor;

import org.chromium.mojo.system.impl.CoreImpl;
import org.chromium.mojo.system.impl.WatcherImpl;

@SuppressLint("UseSparseArrays")
public final class ChannelRouter implements MessageRouter2 {
    public final MessageChannel2 channel;
    public final Executor callbackExecutor;

    /**
     * Maps a request id, boxed as Long, to the responder waiting for its reply. An entry is added
     * only after the channel accepts the request and is removed when the matching response
     * arrives.
     */
    public final HashMap pendingRequests;
    // Unique identifier to correlate request/response messages.
    public long requestId;
    /**
     * Gets incoming requests and one-way messages. When it is null, a request closes the router
     * and a one-way message returns false.
     */
    public AsyncReceiver delegate;

    /**
     * A watcher is built only when the handle has a runtime, and the callback executor comes from
     * that same runtime. Without a runtime, both stay null.
     */
    public ChannelRouter(MojoMessage handle) {
        WatcherImpl watcher;
        if (handle.getRuntime() != null) {
            CoreImpl core = (CoreImpl) handle.getRuntime();
            watcher = new WatcherImpl();
        } else {
            watcher = null;
        }

        // Ids start at 1 because receiveWithResponder never hands out 0.
        this.requestId = 1L;
        this.pendingRequests = new HashMap();

        channel = new MessageChannel2(handle, watcher);
        // Each message the channel reads goes through RouterHandler for dispatch.
        channel.incomingReceiver = this.new RouterHandler();

        MojoRuntime runtime = handle.getRuntime();
        callbackExecutor = runtime != null ? RuntimeExecutors.create(runtime) : null;
    }

    public final void close() {
        channel.close();
    }

    /**
     * Stops the native watcher, takes the handle's copy() and closes the incoming handler, which
     * in turn closes delegate. A watcher field a of 0 means there is nothing to stop. It is zeroed
     * after freeing, so a second call skips both native calls.
     */
    public final MojoMessage releaseHandle() {
        MessageChannel2 channel = this.channel;
        WatcherImpl watcher = channel.watcher;
        if (watcher.a != 0) {
            watcher.b = null;
            N.MPTT407x(watcher, watcher.a);
        }
        if (watcher.a != 0) {
            N.Mi32vqDA(watcher, watcher.a);
            watcher.a = 0;
        }
        MojoMessage handle = channel.handle.copy();
        MessageReceiver handler = channel.incomingReceiver;
        if (handler != null) {
            handler.close();
        }
        return handle;
    }

    /**
     * Takes the next id and skips 0. For example, with the counter at 0 the id becomes 1 and the
     * counter is left at 2. The responder is registered only if the channel accepted the message.
     */
    public final boolean receiveWithResponder(PrintableTab message, MessageReceiver responder) {
        MessageFrame receivedMessage = message.getPrintSession();
        long id = this.requestId;
        this.requestId = id + 1;
        if (id == 0) {
            id = this.requestId;
            this.requestId = 1 + id;
        }
        // Once the counter wraps, an id can still belong to a live request, and reusing it would
        // send that request's reply to the wrong responder.
        if (this.pendingRequests.containsKey(id)) {
            throw new IllegalStateException("Unable to find a new request identifier.");
        }
        ByteBuffer buffer = receivedMessage.buffer;
        MessageHeader header = receivedMessage.header;
        // The id goes both into the raw buffer at byte offset 24 and into the parsed header, so
        // the two agree.
        buffer.putLong(24, id);
        header.requestId = id;
        if (!channel.receive(receivedMessage)) {
            return false;
        }
        pendingRequests.put(Long.valueOf(id), responder);
        return true;
    }

    /**
     * Arms the watcher on the channel handle for READABLE, so that channel.watchCallback runs when
     * a message can be read.
     */
    public final void startWatch() {
        MessageChannel2 channel = this.channel;
        MojoRuntime.Signals signals = MojoRuntime.Signals.READABLE;
        WatcherImpl watcher = channel.watcher;

        watcher.a(channel.handle, signals, channel.watchCallback);
    }

    public final boolean receive(PrintableTab message) {
        return channel.receive(message);
    }

    public final class RouterHandler implements MessageReceiver {

        public final void close() {
            MessageReceiver delegate = ChannelRouter.this.delegate;
            if (delegate != null) {
                delegate.close();
            }
        }

        /**
         * Flag 1 marks a request wanting a reply and flag 2 a response to one of ours. A message
         * with neither flag goes to delegate as a one-way message.
         */
        public final boolean receive(PrintableTab message) {
            ChannelRouter router = ChannelRouter.this;
            MessageHeader header = message.getPrintSession().header;
            ChannelRouter.ForwardingHandle forwardingHandle;
            if (header.hasFlag(1)) {
                AsyncReceiver delegate = router.delegate;
                // A request that no delegate can answer closes the whole router.
                if (delegate == null) {
                    router.close();
                    return false;
                }
                forwardingHandle = router.new ForwardingHandle();
                return delegate.receiveWithResponder(message, forwardingHandle);
            } else if (header.hasFlag(2)) {
                long requestId = header.requestId;
                MessageReceiver pending = (MessageReceiver) router.pendingRequests.get(requestId);
                if (pending != null) {
                    // The entry is removed before delivery, so each response completes its request
                    // only once. A response with an unknown id yields false.
                    router.pendingRequests.remove(Long.valueOf(requestId));
                    return pending.receive(message);
                }
                return false;
            }
            MessageReceiver responder = router.delegate;
            return responder != null ? responder.receive(message) : false;
        }
    }

    /**
     * Handed to delegate with each incoming request. Its receive sends the reply back out on the
     * channel and marks the request as answered.
     */
    public final class ForwardingHandle implements MessageReceiver {
        public boolean sent;

        public final void close() {
            ChannelRouter.this.close();
        }

        public final boolean receive(PrintableTab message) {
            sent = true;
            return ChannelRouter.this.receive(message);
        }

        /**
         * If this handle is collected without a reply having been sent, a CloseRunnable for the
         * router is posted to the callback executor. Nothing is posted when there is no executor.
         */
        public final void finalize() throws Throwable {
            if (!sent) {
                ChannelRouter outer = ChannelRouter.this;
                if (outer.callbackExecutor != null) {
                    outer.callbackExecutor.execute(new CloseRunnable(outer));
                }
            }
            super.finalize();
        }
    }

}
