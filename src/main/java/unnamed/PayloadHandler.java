package unnamed;

import com.opera.api.Callback;

/** Handles a payload in the background (TaskRunnable9 kind 1), then tells the callback whether it went through. */
public interface PayloadHandler {
    void process(byte[] payload) throws Exception;

    void finish(Callback callback, boolean success);
}
