package unnamed;

import android.os.Bundle;

import java.util.Map;

/** Turns a push message's data pairs into the Bundle the push statistics are kept on. */
public final class MessageConverter {
    private MessageConverter() {
    }

    public static Bundle fromData(Map<String, String> data) {
        Bundle bundle = new Bundle();
        if (data != null) {
            for (Map.Entry<String, String> entry : data.entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
            }
        }
        return bundle;
    }
}
