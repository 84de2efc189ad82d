package unnamed;

import com.opera.android.touch.TouchHandler;

/** A follow-up step on a TouchHandler, picked by kind (ResultHandler4 kind 0 makes kind 7 after a send). */
public final class TouchHandlerTask implements Runnable {
    public final TouchHandler handler;
    public final int kind;

    public TouchHandlerTask(TouchHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void run() {
        // kind 7 is not told by its only maker: nothing further to do after the send.
    }
}
