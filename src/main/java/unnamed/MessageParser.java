package unnamed;

import android.os.Bundle;

/**
 * A push message parsed from the extras of the intent that delivered it: the sender, the
 * collapse key, the message id, its data entries and its raw payload.
 */
public final class MessageParser {
    /** How extras are read; no option is set yet. */
    public static final class ParseOptions {
    }

    public final String senderId;
    public final String collapseKey;
    public final String messageId;
    /** The data entries: every extra that is not one of the message's own fields. */
    public final Bundle data;
    public final byte[] rawData;

    public MessageParser(String senderId, String collapseKey, String messageId, Bundle data, byte[] rawData) {
        this.senderId = senderId;
        this.collapseKey = collapseKey;
        this.messageId = messageId;
        this.data = data;
        this.rawData = rawData;
    }

    /** The message the extras hold, or null when there are none or they name no sender. */
    public static MessageParser parse(Bundle extras, ParseOptions options) {
        if (extras == null) {
            return null;
        }
        String senderId = extras.getString("from");
        if (senderId == null) {
            return null;
        }
        Bundle data = new Bundle(extras);
        data.remove("from");
        data.remove("collapse_key");
        data.remove("google.message_id");
        data.remove("rawData");
        return new MessageParser(senderId, extras.getString("collapse_key"),
                extras.getString("google.message_id"), data, extras.getByteArray("rawData"));
    }
}
