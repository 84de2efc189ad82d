/*
 * Moves Intents posted as Message.obj on the given looper's thread into a blocking queue, where
 * another thread can take them in arrival order. Every message's obj must be an Intent, or the
 * cast throws ClassCastException.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public final class MessageQueueHandler extends Handler {
    public final BlockingQueue queue;

    public MessageQueueHandler(Looper looper, LinkedBlockingQueue queue) {
        super(looper);
        this.queue = queue;
    }

    @Override
    public final void handleMessage(Message message) {
        Intent intent = (Intent) message.obj;
        this.queue.add(intent);
    }
}
