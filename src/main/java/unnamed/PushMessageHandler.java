package unnamed;

import android.content.Context;

import java.util.Map;

/**
 * Takes a push message it recognises (by its data) and shows it; returns false to leave the message
 * to the other handlers. The id is the message's id, the data its key-value pairs.
 */
public interface PushMessageHandler {
    boolean handle(Context context, String messageId, Map<String, String> data);
}
